// Stand-in for Fabric (io.a.a.a.f as the app calls Fabric.with); crash reporting is not rebuilt.
package io.a.a.a;

import android.content.Context;

public final class f {
    public static void a(Context context, Object... kits) {
    }
}
