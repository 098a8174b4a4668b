// Stand-in for the Facebook SDK's FacebookSdk: sdkInitialize.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /**
     * Empty here, whereas the Facebook SDK would initialise itself.
     */
    public static void sdkInitialize(Context context) {
    }
}
