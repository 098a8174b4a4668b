/*
 * On any broadcast it receives, makes the accessibility service perform one global action.
 */
package com.alderen.cleaner.device.ram;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HomeActionReceiver extends BroadcastReceiver
{
    private AccessibilityForceService service;

    HomeActionReceiver(AccessibilityForceService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent arg) {
        // Action 1 is GLOBAL_ACTION_BACK, so this presses back once, not home. BackTwiceReceiver
        // does the same thing twice.
        this.service.performGlobalAction(1);
    }
}
