package com.alderen.cleaner.web;

import com.alderen.cleaner.web.model.BaseResponse;

import d.b.f;
import d.b.t;
import d.b.u;
import d.h;

import java.util.Map;

public interface CdinMetricsApi {

    /**
     * metric and value are fixed in the path, so every call reports one AdEventsTracking event
     * with value 1.
     */
    @f(a = "/602?metric=AdEventsTracking&value=1")
    h<BaseResponse> sendEvent(@t(a = "device_id") String deviceId,
                              @t(a="package_name") String packageName,
                              @u Map<String,Object> params
    );

}
