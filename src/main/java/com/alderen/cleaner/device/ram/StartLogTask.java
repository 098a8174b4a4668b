/*
 * When run, writes a START marker line at error level under the MyTest tag.
 */
package com.alderen.cleaner.device.ram;

import android.util.Log;

final class StartLogTask implements Runnable
{
    private AccessibilityForceService service;

    StartLogTask(AccessibilityForceService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        Log.e("MyTest", "===========START==========");
    }
}
