/*
 * Stores the booster service in SpeedUpFragment2 once Android binds it and clears it on
 * disconnect, keeping isServiceBound in step with boosterService.
 */
package com.alderen.cleaner.ui.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alderen.cleaner.device.ram.LocalBinder;

/**
 * Defines callbacks for service binding
 */
final class SpeedUpServiceConnection implements ServiceConnection {

    private SpeedUpFragment2 fragment;

    SpeedUpServiceConnection(SpeedUpFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onServiceConnected(ComponentName className,
                                         IBinder service) {
        fragment.isServiceBound = true;
        // A binder of any other type makes this cast throw ClassCastException.
        LocalBinder binder = (LocalBinder) service;
        fragment.boosterService = binder.getService();


    }

    @Override
    public final void onServiceDisconnected(ComponentName arg0) {
        // Android calls onServiceDisconnected when the connection is lost, for example when the
        // service process dies, and not on unbindService; this file resets the two fields only
        // here.
        fragment.boosterService = null;
        fragment.isServiceBound = false;

    }
}
