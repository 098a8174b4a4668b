/*
 * On every message, whatever its content, checks each mode flag of the accessibility service. It
 * stops the matching flow for boost, cache cleaning or rating, and only logs for the Play Market
 * flag.
 */
package com.alderen.cleaner.device.ram;

import android.os.Handler;
import android.os.Message;
import android.support.asynclayoutinflater.R;
import android.util.Log;

final class StopHandler extends Handler
{
    private AccessibilityForceService service;

    /**
     * Uses Handler's no-argument constructor, so it runs on the looper of the thread that creates
     * it. That thread must have a looper, or construction throws.
     */
    StopHandler(AccessibilityForceService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The checks are independent, so one message can run several stop methods.
        if (this.service.forceStopActive) {
            this.service.stopBoostService();
            R.logEvent("stopBoostService");
        }

        if (this.service.cleanCacheActive) {
            service.stopCleanCacheService();
            R.logEvent("stopCleanCacheService");
        }

        if (this.service.playMarketInstallActive) {
            Log.e("MyTest", "PLAYMARKET PROBLEM");
        }

        if (this.service.rateActive) {
            this.service.stopRateService();
            R.logEvent("stopRateService");
        }
    }
}
