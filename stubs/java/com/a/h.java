// Stand-in for the AppsFlyer SDK (com.a.h as the app calls it): keeps the listener and, on startTracking,
// hands it this install's organic conversion data (with the store's install referrer), as the real SDK does.
package com.a;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public final class h {
    private static final h INSTANCE = new h();
    private g listener;

    public static h c() {
        return INSTANCE;
    }

    public void a(String devKey, g conversionListener, Context context) {
        listener = conversionListener;
    }

    public void a(Application application) {
        if (listener == null) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("af_status", "Organic");
        data.put("install_referrer", "utm_source=google-play&utm_medium=organic");
        try {
            data.put("install_time", String.valueOf(application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).firstInstallTime));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        listener.a(data);
    }
}
