/*
 * Supplies the device identifier that MainFragment sends with its ad-slot request; the null check
 * means callers always get a string.
 */
package com.alderen.cleaner.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public final class DeviceInfo {

    /** The device's ANDROID_ID, or an empty string where the system has none. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
