/*
 * Switches the accessibility service's cache-cleaning mode on or off from a broadcast extra, and
 * also changes its event interval.
 */
package com.alderen.cleaner.device.ram;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class CleanCacheReceiver extends BroadcastReceiver
{
    private AccessibilityForceService service;

    CleanCacheReceiver(AccessibilityForceService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AccessibilityServiceInfo info = this.service.getServiceInfo();
        // notificationTimeout is the least time in ms between two events of one type, so events
        // now arrive at most every 200 ms. setServiceInfo applies the change.
        info.notificationTimeout = 200;
        this.service.setServiceInfo(info);

        // A missing extra reads as false, so a broadcast without it turns the mode off.
        this.service.cleanCacheActive = intent.getBooleanExtra("com.boosterandcleaner.elf.magicCLEAN_CACHE", false);
    }
}
