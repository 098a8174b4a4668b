/*
 * Provides one lazily created SchedulerApi whose client adds version parameters through
 * VersionInterceptor and whose Gson instance reads dates in yyyy-MM-dd form.
 */
package com.alderen.cleaner.web;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

public final class SchedulerFactory {

    private static Interceptor versionInterceptor = new VersionInterceptor();

    private static Retrofit schedulerRetrofit = new Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://schedule.service.example/"))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd").create()))
            .client(new OkHttpClient.Builder().addInterceptor(versionInterceptor).build())
            .build();

    private static SchedulerApi schedulerApi;
    public static SchedulerApi getSchedulerApi() {
        if (schedulerApi == null) {
            // Created once, then reused.
            schedulerApi = schedulerRetrofit.create(SchedulerApi.class);
        }
        return schedulerApi;
    }



}
