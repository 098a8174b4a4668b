/*
 * When run, broadcasts the accessibility-cache action with STOPPED set to true, from the
 * accessibility service's context.
 */
package com.alderen.cleaner.device.ram;

import android.content.Intent;

final class CacheStoppedTask implements Runnable
{
    private AccessibilityForceService service;

    CacheStoppedTask(AccessibilityForceService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // Carries the same extra as StoppedBroadcastTask but uses a different action, so only
        // receivers of the cache action react.
        this.service.sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_ACCESSIBILITY_CACHE")
                .putExtra("com.boosterandcleaner.elf.magicSTOPPED", true));
    }
}
