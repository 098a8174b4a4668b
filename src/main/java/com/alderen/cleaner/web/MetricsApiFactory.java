/*
 * Provides one lazily created CdinMetricsApi on a Retrofit client with Gson conversion and no
 * added interceptors.
 */
package com.alderen.cleaner.web;

import retrofit2.Retrofit;

public final class MetricsApiFactory {

    private static Retrofit metricsRetrofit = new Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://metrics.service.example"))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build();

    private static CdinMetricsApi metricsApi;

    public static CdinMetricsApi getMetricsApi() {
        // Built on the first call, then returned from the cache.
        if (metricsApi == null) {
            metricsApi = metricsRetrofit.create(CdinMetricsApi.class);
        }
        return metricsApi;
    }
}
