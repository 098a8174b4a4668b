// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.x as the app calls it): sdkInitialize.
package com.facebook;

import android.content.Context;

public final class x {
    public static void a(Context context) {
    }
}
