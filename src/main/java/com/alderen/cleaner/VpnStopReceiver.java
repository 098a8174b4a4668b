package com.alderen.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alderen.cleaner.util.PreferenceStore;

final class VpnStopReceiver extends BroadcastReceiver {
    private App app;

    VpnStopReceiver(App app) {
        this.app = app;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        PreferenceStore.setVpnDisconnected(app, true);
    }
}
