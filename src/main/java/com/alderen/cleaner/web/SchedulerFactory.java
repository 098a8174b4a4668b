package com.alderen.cleaner.web;

import b.ag;
import b.ao;

import com.google.gson.r;

import d.ay;
import d.ba;

public final class SchedulerFactory {

    /**
     * This is the only client that appends version and version_code.
     */
    private static ag versionInterceptor = new VersionInterceptor();

    private static ay schedulerRetrofit = new ba()
            .a("https://schedule.service.example/")
            .a(d.a.a.a_2.a(new r().a("yyyy-MM-dd").a()))
            .a(new ao().a(versionInterceptor).a())
            .a();

    private static SchedulerApi schedulerApi;
    public static SchedulerApi getSchedulerApi() {
        if (schedulerApi == null) {
            schedulerApi = schedulerRetrofit.a(SchedulerApi.class);
        }
        return schedulerApi;
    }



}
