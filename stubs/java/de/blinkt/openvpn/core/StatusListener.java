// Stand-in for ics-openvpn's StatusListener (not served): joins the app to the tunnel's status when the app starts.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

public class StatusListener {
    /**
     * The tunnel runs in the app's process: one still marked up when the app starts ended with the last process,
     * which the app hears as MY_VPN_STOP_BROADCAST.
     */
    public void init(Context context) {
        // No status service is bound here, unlike ics-openvpn's StatusListener; only the saved
        // flag is checked and cleared.
        if (tunnelUp(context, false)) {
            context.sendBroadcast(new Intent("MY_VPN_STOP_BROADCAST").setPackage(context.getPackageName()));
        }
    }

    /** Marks the tunnel up or down; answers whether it was marked up. */
    public static boolean tunnelUp(Context context, boolean up) {
        android.content.SharedPreferences status = context.getSharedPreferences("openvpn_status", Context.MODE_PRIVATE);
        boolean was = status.getBoolean("up", false);
        status.edit().putBoolean("up", up).apply();
        return was;
    }
}
