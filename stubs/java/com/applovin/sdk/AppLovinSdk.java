// Stand-in for the AppLovin SDK (ad service, not rebuilt): initialisation only.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    /**
     * Does nothing here, whereas the AppLovin SDK would start its initialisation.
     */
    public static void initializeSdk(Context context) {
    }
}
