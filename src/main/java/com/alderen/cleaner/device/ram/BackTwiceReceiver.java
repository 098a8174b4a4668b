/*
 * On any broadcast it receives, makes the accessibility service perform a global action twice in a
 * row.
 */
package com.alderen.cleaner.device.ram;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BackTwiceReceiver extends BroadcastReceiver
{
    private AccessibilityForceService service;

    BackTwiceReceiver(AccessibilityForceService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent arg) {
        // Action 1 is AccessibilityService.GLOBAL_ACTION_BACK, and the next line repeats it.
        this.service.performGlobalAction(1);
        this.service.performGlobalAction(1);
    }
}
