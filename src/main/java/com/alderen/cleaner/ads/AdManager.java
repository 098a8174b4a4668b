package com.alderen.cleaner.ads;

import android.content.Context;

/**
 * Loads the app's ads from the ad networks; one instance per process.
 */
public final class AdManager {
    private static AdManager instance;
    private final Context context;

    private AdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }
}
