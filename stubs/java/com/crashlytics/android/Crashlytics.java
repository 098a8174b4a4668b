// Stand-in for the Crashlytics kit (crash reporting is not rebuilt): logged exceptions go to the log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    /**
     * Only writes a warning to the log, whereas Crashlytics would record a non-fatal report.
     */
    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", throwable);
    }
}
