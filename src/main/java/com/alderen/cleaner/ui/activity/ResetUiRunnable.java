/*
 * Puts dashes in the activity's ip, isp and country fields, resets the country button label, and
 * shows paramVPN only when the stored preference says the VPN is disconnected.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;

import com.alderen.cleaner.util.PreferenceStore;

final class ResetUiRunnable implements Runnable {
    private MyVpnActivity activity;

    ResetUiRunnable(MyVpnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returns early once the activity is flagged destroyed, so no views are touched after
        // teardown.
        if (activity.destroyed) return;
        activity.ip.setText("-----");
        activity.isp.setText("-----");
        activity.country.setText("-----");
        activity.changeCountry.setText("Change country");
        boolean disconnected = PreferenceStore.isVpnDisconnected(activity);
        // paramVPN is only ever made visible here; when connected, its visibility is left as it
        // was.
        if (disconnected) activity.paramVPN.setVisibility(View.VISIBLE);
    }
}
