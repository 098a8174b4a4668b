/*
 * Sets the accessibility service's playMarketInstallActive flag from the PLAYMARKET extra of a
 * broadcast.
 */
package com.alderen.cleaner.device.ram;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PlayMarketReceiver extends BroadcastReceiver
{
    private AccessibilityForceService service;

    PlayMarketReceiver(AccessibilityForceService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra reads as false. When this flag is set, StopHandler only logs.
        this.service.playMarketInstallActive = intent.getBooleanExtra("com.boosterandcleaner.elf.magicPLAYMARKET", false);
    }
}
