/*
 * Declares the push-service endpoints: fetching pushes and an item listing, reporting push and ad
 * events, profile and referrer data, and uploading package lists and icons. The GET methods send
 * their arguments as query parameters, and the FormUrlEncoded POST methods send them as form
 * fields in the body. Each path starts with a slash, so Retrofit resolves it against the host
 * root, not the base URL's path.
 */
package com.alderen.cleaner.web;

import com.alderen.cleaner.web.model.BaseResponse;
import com.alderen.cleaner.web.model.LuceroBulbModel;
import com.alderen.cleaner.web.model.PushesResponse;
import com.alderen.cleaner.web.model.SendPackagesResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Call;

public interface BoosterDroolApi {

    @GET("/howpush")
    Call<PushesResponse> getPushes(@Query("device_id") String deviceId
            , @Query("pkg") String pkg);

    @GET("/droid.ground.stats.php")
    Call<BaseResponse> pushCallback(@Query("device_id") String deviceId
            , @Query("pkg") String pkg
            , @Query("push_id") String pushId);

    @GET("/amzgoods")
    Call<LuceroBulbModel> getBulbAmazon();

    /**
     * Posts to the root path; androidAd is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("/")
    Call<BaseResponse> sendAd(@Field("title") String title
            , @Field("description") String description
            , @Field("img_small") String image
            , @Field("img_big") String imageBig
            , @Field("android_ad") int androidAd);

    /**
     * The server's empty_icons list comes back in SendPackagesResponse.
     */
    @FormUrlEncoded
    @POST("/packets")
    Call<SendPackagesResponse> sendPackages(@Field("device_id") String deviceId
            , @Field("pkgs") String packages);

    @FormUrlEncoded
    @POST("/packets_icons")
    Call<BaseResponse> sendIcons(@Field("pkgs") String packages);

    @GET("/views")
    Call<BaseResponse> sendAdView(@Query("device_id") String deviceId
            , @Query("type") int typeAd
            , @Query("app") String adName
            , @Query("install_time") String firstInstallTime
            , @Query("update_time") String lastInstallTime);

    /**
     * Retrofit leaves any null query argument out of the URL.
     */
    @GET("/trackReferer")
    Call<BaseResponse> trackReferrer(@Query("referer") String referer
            , @Query("type") String type
            , @Query("pkg") String referredAppPackage);

    @GET("/profile")
    Call<BaseResponse> sendProfileData(@Query("device_id") String deviceId
            , @Query("push_id") String pushId
            , @Query("gender") String gender
            , @Query("age") String age
            , @Query("pkg_name") String pkgName);

    @GET("/storeDroidPush")
    Call<BaseResponse> postKeyAu(@Query("pkg") String pkg
            , @Query("push_id") String pushId);


}
