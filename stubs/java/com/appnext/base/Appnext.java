// Stand-in for the Appnext SDK (ad service, not rebuilt): initialisation only.
package com.appnext.base;

import android.content.Context;

public final class Appnext {
    public static void init(Context context) {
    }
}
