/*
 * When run, broadcasts the accessibility action with STOPPED set to true. This is the same action
 * BoosterService2 registers accessibilityReceiver for.
 */
package com.alderen.cleaner.device.ram;

import android.content.Intent;

final class StoppedBroadcastTask implements Runnable
{
    private AccessibilityForceService service;

    StoppedBroadcastTask(AccessibilityForceService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // Sent through the accessibility service's own context.
        this.service.sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_ACCESSIBILITY")
                .putExtra("com.boosterandcleaner.elf.magicSTOPPED", true));
    }
}
