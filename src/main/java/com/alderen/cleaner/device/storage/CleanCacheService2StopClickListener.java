/*
 * Turns the overlay's back button into a stop: two broadcasts go to the accessibility service, and
 * then the service ends itself.
 */
package com.alderen.cleaner.device.storage;

import android.content.Intent;
import android.view.View;

/**
 * The overlay's back button: the accessibility service leaves clean-cache mode and goes back once,
 * and the service stops; onDestroy then reopens the home screen.
 */
final class CleanCacheService2StopClickListener implements View.OnClickListener {

    private final CleanCacheService2 service;

    CleanCacheService2StopClickListener(CleanCacheService2 service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // The false extra tells the clean-cache receiver to leave the mode; the action is the
        // service's prefix plus BROADCAST_CLEAN_CACHE, written out in full.
        service.sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_CLEAN_CACHE")
                .putExtra("com.boosterandcleaner.elf.magicCLEAN_CACHE", false));
        service.sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_BACK_ONE_TAP"));
        // Set before stopSelf, so it is already true when onDestroy runs.
        service.hasCleaned = true;
        service.stopSelf();
    }
}
