/*
 * Sets the service's rateActive flag from a broadcast, then passes false to setActionClicked and
 * setStorageClicked. Both are reset on every broadcast, whether rateActive turns on or off.
 */
package com.alderen.cleaner.device.ram;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RateReceiver extends BroadcastReceiver
{
    private AccessibilityForceService service;

    RateReceiver(AccessibilityForceService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra reads as false. StopHandler calls stopRateService while this flag is
        // true.
        this.service.rateActive = intent.getBooleanExtra("com.boosterandcleaner.elf.magicPLAYMARKET_RATE", false);

        AccessibilityForceService.setActionClicked(this.service, false);
        AccessibilityForceService.setStorageClicked(this.service, false);
    }
}
