// Stand-in for Fabric (Fabric.with); crash reporting is not rebuilt.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    /**
     * Does nothing here and returns nothing, while Fabric.with sets up the given kits and returns
     * the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
    }
}
