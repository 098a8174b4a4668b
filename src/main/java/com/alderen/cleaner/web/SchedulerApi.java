package com.alderen.cleaner.web;

import com.alderen.cleaner.web.model.ScheduleTimeAd;

import d.b.f;
import d.b.s;
import d.b.t;
import d.h;

public interface SchedulerApi {

    /**
     * The package name fills the path itself and v=1 stays fixed. SchedulerFactory's interceptor
     * appends version and version_code.
     */
    @f(a = "{package}?v=1")
    h<ScheduleTimeAd> getShedulerTime(@s(a = "package") String packageName,
                                          @t(a = "device_id") String deviceId);

}
