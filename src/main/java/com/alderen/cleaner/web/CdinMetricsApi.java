/*
 * Sends one tracking event with a fixed metric and value, the device and package, and each entry
 * of params added as an extra query parameter.
 */
package com.alderen.cleaner.web;

import com.alderen.cleaner.web.model.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.Call;

import java.util.Map;

public interface CdinMetricsApi {

    @GET("/602?metric=AdEventsTracking&value=1")
    Call<BaseResponse> sendEvent(@Query("device_id") String deviceId,
                              @Query("package_name") String packageName,
                              @QueryMap Map<String,Object> params
    );

}
