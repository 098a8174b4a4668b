/*
 * Relays Android bind callbacks for the cache-cleaning service into the owning CleanFragment's
 * bound and cleanService fields. It sets both on connect and clears both on disconnect, so the
 * fragment can check either one before using the service.
 */
package com.alderen.cleaner.ui.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.alderen.cleaner.device.storage.CleanCacheService2Binder;

final class CleanServiceConnection implements ServiceConnection {

    private CleanFragment cleanFragment;

    CleanServiceConnection(CleanFragment cleanFragment) {
        this.cleanFragment = cleanFragment;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {

        cleanFragment.bound = true;
        // A binder of any other type makes this cast throw ClassCastException.
        CleanCacheService2Binder binder = (CleanCacheService2Binder) service;
        cleanFragment.cleanService = binder.getService();


        Log.e("MyTest", "Service connected");
    }

    @Override
    public final void onServiceDisconnected(ComponentName arg0) {
        cleanFragment.cleanService = null;
        cleanFragment.bound = false;
        Log.e("MyTest", "Service DIS-connected");
    }
}
