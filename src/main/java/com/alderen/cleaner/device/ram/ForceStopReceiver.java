/*
 * Copies the force-stop extra broadcast by BoosterService2 into the accessibility service's
 * forceStopActive flag, after setting its event interval.
 */
package com.alderen.cleaner.device.ram;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ForceStopReceiver extends BroadcastReceiver
{
    private AccessibilityForceService service;

    ForceStopReceiver(AccessibilityForceService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AccessibilityServiceInfo info = this.service.getServiceInfo();
        // Sets 300 ms between events of one type, against 200 ms in CleanCacheReceiver; whichever
        // receiver ran last decides the value.
        info.notificationTimeout = 300;
        this.service.setServiceInfo(info);

        // BoosterService2 sends true when a run starts, and false on back and on destroy. A
        // missing extra also counts as false.
        this.service.forceStopActive = intent.getBooleanExtra("com.boosterandcleaner.elf.magicFORCE_STOP", false);
    }
}
