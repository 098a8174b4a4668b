package com.alderen.cleaner.web;

import b.ag;
import b.am;
import b.ao;

import d.ay;
import d.ba;

public final class AppsApiFactory {


    /**
     * AppNameInterceptor reads this on every request rather than when the client is built.
     * setAppName must run before the first call, or appname is built from null.
     */
    static String appName;
    private static ag appNameInterceptor = new AppNameInterceptor();

    /**
     * Only requests sent through this client get ln and appname added.
     */
    private static am okHttpClient = new ao()
            .a(appNameInterceptor)
            .a();

    private static ay appsRetrofit = new ba()
            .a("https://apps.service.example")
            .a(okHttpClient)
            .a(d.a.a.a_2.a())
            .a();

    private static DroolApi appsApi;

    public static DroolApi getAppsApi() {
        if (appsApi == null) {
            appsApi = appsRetrofit.a(DroolApi.class);
        }
        return appsApi;
    }


    public static void setAppName(String appName) {
        AppsApiFactory.appName = appName;
    }
}
