/*
 * Requests the ad schedule for a package: the package name, URL-encoded, becomes the relative
 * path, with v=1 and the device id as query parameters.
 */
package com.alderen.cleaner.web;

import com.alderen.cleaner.web.model.ScheduleTimeAd;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

public interface SchedulerApi {

    @GET("{package}?v=1")
    Call<ScheduleTimeAd> getShedulerTime(@Path("package") String packageName,
                                          @Query("device_id") String deviceId);

}
