package com.alderen.cleaner.web;

import d.ay;
import d.ba;

public final class BoosterApiFactory {

    /**
     * Built once when the class loads. The API below is created on first use and reused after
     * that.
     */
    private static ay boosterRetrofit = new ba()
            .a("https://push.service.example")
            .a(d.a.a.a_2.a())
            .a();

    private static BoosterDroolApi boosterApi;

    public static BoosterDroolApi getBoosterApi() {
        if (boosterApi == null) {
            boosterApi = boosterRetrofit.a(BoosterDroolApi.class);
        }
        return boosterApi;
    }
}
