/*
 * Reacts to OpenVPN state updates for MyVpnActivity. A cancelled permission returns the screen to
 * its idle layout. Any state other than NOPROCESS and the two permission states posts a 20-second
 * timeout message to the main thread. CONNECTED also posts a step that cancels that timeout,
 * records the VPN as connected and shows the connected layout.
 */
package com.alderen.cleaner.ui.activity;

import android.os.Handler;
import android.os.Looper;

import com.alderen.cleaner.util.PreferenceStore;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.concurrent.TimeUnit;

final class VpnStateListener implements VpnStatus.StateListener {
    /**
     * Message what shared with activity.uiHandler; handleConnected removes pending timeouts by
     * this value.
     */
    private static final int MSG_CONNECTION_TIMEOUT = 33;

    private MyVpnActivity activity;

    VpnStateListener(MyVpnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level) {
        // These two states leave the UI as it is.
        if(state.equals("NOPROCESS") || state.equals("USER_VPN_PERMISSION")) {
            // nothing to do for these states
        } else if (state.equals("USER_VPN_PERMISSION_CANCELLED")) {
            MyVpnActivity.showIdleLayout(activity);
        } else {
            // Posted to the main looper so the handler and view calls run on the UI thread,
            // whichever thread calls updateState; each such update queues another timeout.
            new Handler(Looper.getMainLooper()).post(() -> scheduleTimeout());
            // Both posts go to the same main-looper queue, so the timeout is scheduled before
            // handleConnected runs and removes it.
            if (state.equals("CONNECTED")) {
                new Handler(Looper.getMainLooper()).post(() -> handleConnected());
            }
        }
    }

    private void scheduleTimeout() {
        // No timeout is scheduled once uiHandler is null.
        if (activity.uiHandler == null) return;
        activity.uiHandler.sendEmptyMessageDelayed(MSG_CONNECTION_TIMEOUT, TimeUnit.SECONDS.toMillis(20));
    }

    private void handleConnected() {
        // Any missing view or handler skips the whole step, leaving the timeout pending and the
        // stored flag unchanged.
        if (activity.twoStage == null || activity.firstStage == null ||
                activity.inOutParam == null || activity.paramVPNSecond == null ||
                activity.uiHandler == null) return;
        activity.uiHandler.removeMessages(MSG_CONNECTION_TIMEOUT);
        // Marks the VPN connected in preferences before the layout switch; ResetUiRunnable reads
        // this flag.
        PreferenceStore.setVpnDisconnected(activity, false);
        activity.showConnectedLayout();
    }

    @Override
    public void setConnectedVPN(String uuid) {

    }
}
