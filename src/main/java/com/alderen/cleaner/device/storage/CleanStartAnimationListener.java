/*
 * Runs once, when the entry animation of the vortex ends, and starts the per-app loop that
 * CleanCacheAnimationStartReceiver continues.
 */
package com.alderen.cleaner.device.storage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.view.View;

/**
 * Once the vortex is in, shows the first app, switches the accessibility service to clearing
 * caches and opens that app's App-info screen. Apps are taken from the end of the list.
 */
final class CleanStartAnimationListener extends AnimatorListenerAdapter {

    private final CleanCacheService2 service;

    CleanStartAnimationListener(CleanCacheService2 service) {
        this.service = service;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        service.showApp();
        service.tvAppCount.setVisibility(View.VISIBLE);
        service.tvAppsTotalSize.setVisibility(View.VISIBLE);
        // Clean-cache mode is switched on before the first App-info screen opens, so the
        // accessibility service acts on that screen's first events.
        service.sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_CLEAN_CACHE")
                .putExtra("com.boosterandcleaner.elf.magicCLEAN_CACHE", true));
        service.openAppInfo();
    }
}
