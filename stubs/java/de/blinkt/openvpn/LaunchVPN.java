// Stand-in for ics-openvpn's LaunchVPN (not served) and its tunnel: asks for the VPN consent, then reports the
// states of a connection, sends MY_VPN_TIME_BROADCAST / MY_VPN_STOP_BROADCAST and counts the device's traffic.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.StatusListener;
import de.blinkt.openvpn.core.VpnStatus;

public class LaunchVPN extends Activity {
    public static final String EXTRA_KEY = "de.blinkt.openvpn.shortcutProfileUUID";
    /** The states a connection passes on its way up, one every STEP_MS. */
    private static final String[] STEPS = {"VPN_GENERATE_CONFIG", "WAIT", "AUTH", "GET_CONFIG", "ASSIGN_IP", "CONNECTED"};
    private static final long STEP_MS = 400;
    /**
     * No VpnService or tunnel is ever started. The connection's states are only posted on the main
     * thread of the app's process and end with that process.
     */
    private static final Handler tunnel = new Handler(Looper.getMainLooper());
    private VpnProfile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profile = ProfileManager.getInstance(this).get(getIntent().getStringExtra(EXTRA_KEY));
        Intent consent = VpnService.prepare(this);
        if (consent == null) {
            onActivityResult(0, RESULT_OK, null);
        } else {
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            startActivityForResult(consent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            stopTunnel();
            tunnel.post(new Tunnel(getApplicationContext(), profile));
        } else {
            VpnStatus.updateStateString("USER_VPN_PERMISSION_CANCELLED", "", ConnectionStatus.LEVEL_NOTCONNECTED);
        }
        finish();
    }

    /** Ends the tunnel: the state goes back to NOPROCESS and MY_VPN_STOP_BROADCAST is sent. */
    public static void disconnect(Context context) {
        stopTunnel();
        StatusListener.tunnelUp(context, false);
        VpnStatus.updateStateString("NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED);
        context.sendBroadcast(new Intent("MY_VPN_STOP_BROADCAST").setPackage(context.getPackageName()));
    }

    private static void stopTunnel() {
        tunnel.removeCallbacksAndMessages(null);
    }

    private static final class Tunnel implements Runnable {
        private final Context context;
        private final VpnProfile profile;
        private int step;
        private long start;
        private long startIn;
        private long startOut;

        Tunnel(Context context, VpnProfile profile) {
            this.context = context;
            this.profile = profile;
        }

        @Override
        public void run() {
            if (step < STEPS.length) {
                String state = STEPS[step++];
                if (step < STEPS.length) {
                    VpnStatus.updateStateString(state, state.equals("WAIT") ? "Connecting to " + profile.mServerName
                            + ":" + profile.mServerPort + " (" + profile.mProto + ")" : "", ConnectionStatus.LEVEL_CONNECTING);
                    tunnel.postDelayed(this, STEP_MS);
                    return;
                }
                start = System.currentTimeMillis();
                // These are device-wide totals from TrafficStats, not the tunnel's own traffic as
                // ics-openvpn counts it.
                startIn = TrafficStats.getTotalRxBytes();
                startOut = TrafficStats.getTotalTxBytes();
                StatusListener.tunnelUp(context, true);
                VpnStatus.setConnectedVPN(profile.getUUIDString());
                VpnStatus.updateStateString(state, profile.getName(), ConnectionStatus.LEVEL_CONNECTED);
            }
            // While up: the connect time for the clocks and the traffic since then, every second.
            context.sendBroadcast(new Intent("MY_VPN_TIME_BROADCAST").setPackage(context.getPackageName()).putExtra("TIME", start));
            VpnStatus.updateByteCount(TrafficStats.getTotalRxBytes() - startIn, TrafficStats.getTotalTxBytes() - startOut);
            tunnel.postDelayed(this, 1000);
        }
    }
}
