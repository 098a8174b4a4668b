// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.appevents.r as the app calls it):
// events are written to the log, nothing is sent.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class r {
    public static void a(Application application) {
    }

    public static r a(Context context) {
        return new r();
    }

    public void a(String eventName) {
        Log.i("AppEventsLogger", eventName);
    }
}
