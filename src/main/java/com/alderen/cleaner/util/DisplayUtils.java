/*
 * Small static helpers over the context's display metrics and the connectivity service; the
 * top-apps checks rest on the network check.
 */
package com.alderen.cleaner.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class DisplayUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dpToPx(float dp, Context context) {
        // dp times density: 16 dp at density 2.625 gives 42 px, returned as a float without
        // rounding.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo is null when no network is active, and that counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Top apps come from the apps server, so they are offered while the device is online. */
    public static boolean isTopAppsEnabled(Context context) {
        return isNetworkAvailable(context);
    }

    /** The moment whose day's list top apps shows: now. */
    public static long getTopAppsTimestamp(Context context) {
        return System.currentTimeMillis();
    }
}
