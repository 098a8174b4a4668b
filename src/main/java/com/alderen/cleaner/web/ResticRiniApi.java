package com.alderen.cleaner.web;

import com.alderen.cleaner.web.model.BaseResponse;

import retrofit2.http.Query;
import retrofit2.Call;

public interface ResticRiniApi {


    // GET request; each @Query parameter is sent as a query parameter
    @retrofit2.http.GET("/rest/pushes/store")
    Call<BaseResponse> postPushToken(@Query("pkg") String pkg, @Query("device_id") String deviceId, @Query("app_version") String appVersion, @Query("push_id") String pushId);

    /**
     * Takes device_id before pkg, the reverse of postPushToken, and sends no app_version; callers
     * must match this order.
     */
    @retrofit2.http.GET("/rest/groundStats/store")
    Call<BaseResponse> pushCallback(@Query("device_id") String deviceId, @Query("pkg") String pkg, @Query("push_id") String pushId);
}
