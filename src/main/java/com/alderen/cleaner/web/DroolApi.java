package com.alderen.cleaner.web;

import com.alderen.cleaner.web.model.AppInfoResponse;
import com.alderen.cleaner.web.model.AppListInfoResponse;
import com.alderen.cleaner.web.model.PackagesResponse;

import d.b.f;
import d.b.t;
import d.h;

/**
 * Served by AppsApiFactory, so every call also carries ln and appname.
 */
public interface DroolApi {

    /**
     * day is sent as given. No format is enforced here.
     */
    @f(a = "/api/test.getAppsInfo")
    h<AppListInfoResponse> getAppsListInfo(@t(a="day") String day);

    @f(a = "/api/test.getAppInfo")
    h<AppInfoResponse> getAppInfo(@t(a="day") String day);

    @f(a = "/api/test.getAllPkg")
    h<PackagesResponse> getAllPackages();

}
