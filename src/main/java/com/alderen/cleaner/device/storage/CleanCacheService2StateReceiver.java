/*
 * Only stops the service and reads nothing from the intent, so every broadcast this receiver is
 * registered for ends the run in the same way.
 */
package com.alderen.cleaner.device.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The accessibility service gave up on the Settings screens: the run ends, and onDestroy reopens
 * the app as far as the cleaning got.
 */
final class CleanCacheService2StateReceiver extends BroadcastReceiver {

    private final CleanCacheService2 service;

    CleanCacheService2StateReceiver(CleanCacheService2 service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.stopSelf();
    }
}
