package com.alderen.cleaner.util;

import android.content.Context;

public final class DisplayUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
