package com.alderen.cleaner.web;

import d.ay;
import d.ba;

public final class MetricsApiFactory {

    /**
     * Built once when the class loads. The API below is created on first use and reused after
     * that.
     */
    private static ay metricsRetrofit = new ba()
            .a("https://metrics.service.example")
            .a(d.a.a.a_2.a())
            .a();

    private static CdinMetricsApi metricsApi;

    public static CdinMetricsApi getMetricsApi() {
        if (metricsApi == null) {
            metricsApi = metricsRetrofit.a(CdinMetricsApi.class);
        }
        return metricsApi;
    }
}
