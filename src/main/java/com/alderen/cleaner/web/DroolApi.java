/*
 * Reads app data from the apps service: a list and a single entry for a given day, and the full
 * list of package names. When the API is built by AppsApiFactory, its requests also carry the
 * language and app name parameters.
 */
package com.alderen.cleaner.web;

import com.alderen.cleaner.web.model.AppInfoResponse;
import com.alderen.cleaner.web.model.AppListInfoResponse;
import com.alderen.cleaner.web.model.PackagesResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.Call;

public interface DroolApi {

    @GET("/api/test.getAppsInfo")
    Call<AppListInfoResponse> getAppsListInfo(@Query("day") String day);

    @GET("/api/test.getAppInfo")
    Call<AppInfoResponse> getAppInfo(@Query("day") String day);

    @GET("/api/test.getAllPkg")
    Call<PackagesResponse> getAllPackages();

}
