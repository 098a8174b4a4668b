/*
 * Provides one lazily created BoosterDroolApi on a Retrofit client with Gson conversion and the
 * default HTTP client, so no query-adding interceptor applies here.
 */
package com.alderen.cleaner.web;

import retrofit2.Retrofit;

public final class BoosterApiFactory {

    private static Retrofit boosterRetrofit = new Retrofit.Builder()
            .baseUrl(ServerUrl.of("https://push.service.example"))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build();

    private static BoosterDroolApi boosterApi;

    public static BoosterDroolApi getBoosterApi() {
        // Built on the first call, then cached.
        if (boosterApi == null) {
            boosterApi = boosterRetrofit.create(BoosterDroolApi.class);
        }
        return boosterApi;
    }
}
