package com.alderen.cleaner.web;

import com.alderen.cleaner.web.model.BaseResponse;
import com.alderen.cleaner.web.model.LuceroBulbModel;
import com.alderen.cleaner.web.model.PushesResponse;
import com.alderen.cleaner.web.model.SendPackagesResponse;

import d.b.c_2;
import d.b.e;
import d.b.f;
import d.b.o;
import d.b.t;
import d.h;

/**
 * Instances come from BoosterApiFactory. Its requests get no ln, appname or version query
 * parameters.
 */
public interface BoosterDroolApi {

    @f(a = "/howpush")
    h<PushesResponse> getPushes(@t(a = "device_id") String deviceId
            , @t(a = "pkg") String pkg);

    @f(a = "/droid.ground.stats.php")
    h<BaseResponse> pushCallback(@t(a = "device_id") String deviceId
            , @t(a = "pkg") String pkg
            , @t(a = "push_id") String pushId);

    @f(a = "/amzgoods")
    h<LuceroBulbModel> getBulbAmazon();

    @e
    @o(a = "/")
    h<BaseResponse> sendAd(@c_2(a = "title") String title
            , @c_2(a = "description") String description
            , @c_2(a = "img_small") String image
            , @c_2(a = "img_big") String imageBig
            , @c_2(a = "android_ad") int androidAd);

    /**
     * All package names go as one string under pkgs. How they are joined is up to the caller.
     */
    @e
    @o(a = "/packets")
    h<SendPackagesResponse> sendPackages(@c_2(a = "device_id") String deviceId
            , @c_2(a = "pkgs") String packages);

    @e
    @o(a = "/packets_icons")
    h<BaseResponse> sendIcons(@c_2(a = "pkgs") String packages);

    /**
     * lastInstallTime is sent under the key update_time.
     */
    @f(a = "/views")
    h<BaseResponse> sendAdView(@t(a = "device_id") String deviceId
            , @t(a = "type") int typeAd
            , @t(a = "app") String adName
            , @t(a = "install_time") String firstInstallTime
            , @t(a = "update_time") String lastInstallTime);

    /**
     * The keys keep the spelling referer. Changing them changes what the server receives.
     */
    @f(a = "/trackReferer")
    h<BaseResponse> trackReferrer(@t(a = "referer") String referer
            , @t(a = "type") String type
            , @t(a = "pkg") String referredAppPackage);

    @f(a = "/profile")
    h<BaseResponse> sendProfileData(@t(a = "device_id") String deviceId
            , @t(a = "push_id") String pushId
            , @t(a = "gender") String gender
            , @t(a = "age") String age
            , @t(a = "pkg_name") String pkgName);

    @f(a = "/storeDroidPush")
    h<BaseResponse> postKeyAu(@t(a = "pkg") String pkg
            , @t(a = "push_id") String pushId);


}
