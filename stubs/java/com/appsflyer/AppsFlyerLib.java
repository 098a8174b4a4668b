// Stand-in for the AppsFlyer SDK's AppsFlyerLib: keeps the listener and, on startTracking,
// hands it this install's organic conversion data (with the store's install referrer), as the real SDK does.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        listener = conversionListener;
        return this;
    }

    /**
     * Calls the listener at once, on the caller's thread, with fixed organic data. The AppsFlyer
     * SDK instead gets conversion data from its servers and reports it later.
     */
    public void startTracking(Application application) {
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
        listener.onInstallConversionDataLoaded(data);
    }
}
