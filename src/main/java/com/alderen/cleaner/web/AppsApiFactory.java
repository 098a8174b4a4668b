/*
 * Builds one shared Retrofit client for DroolApi whose requests pass through AppNameInterceptor,
 * and hands out a single lazily created DroolApi. Set the app name before making requests, because
 * the interceptor reads it when each request is made.
 */
package com.alderen.cleaner.web;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppsApiFactory {


    static String appName;
    /**
     * Static fields initialise in textual order, so this interceptor and the client must stay
     * above appsRetrofit; otherwise the builder would receive null.
     */
    private static Interceptor appNameInterceptor = new AppNameInterceptor();

    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(appNameInterceptor)
            .build();

    private static Retrofit appsRetrofit = new Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://apps.service.example"))
            .client(okHttpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build();

    private static DroolApi appsApi;

    public static DroolApi getAppsApi() {
        // Created on the first call and reused afterwards.
        if (appsApi == null) {
            appsApi = appsRetrofit.create(DroolApi.class);
        }
        return appsApi;
    }


    public static void setAppName(String appName) {
        AppsApiFactory.appName = appName;
    }
}
