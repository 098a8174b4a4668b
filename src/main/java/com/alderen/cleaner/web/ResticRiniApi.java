package com.alderen.cleaner.web;

import com.alderen.cleaner.web.model.BaseResponse;

import d.b.t;
import d.h;

public interface ResticRiniApi {


    // GET request; each @t parameter is sent as a query parameter
    @d.b.f(a = "/rest/pushes/store")
    h<BaseResponse> postPushToken(@t(a = "pkg") String pkg, @t(a = "device_id") String deviceId, @t(a = "app_version") String appVersion, @t(a = "push_id") String pushId);

    /**
     * Takes device_id before pkg, the reverse of postPushToken, and sends no app_version; callers
     * must match this order.
     */
    @d.b.f(a = "/rest/groundStats/store")
    h<BaseResponse> pushCallback(@t(a = "device_id") String deviceId, @t(a = "pkg") String pkg, @t(a = "push_id") String pushId);
}
