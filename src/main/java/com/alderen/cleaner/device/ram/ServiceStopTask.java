/*
 * When run, calls stopRateService on the accessibility service, whatever rateActive holds.
 */
package com.alderen.cleaner.device.ram;

final class ServiceStopTask implements Runnable
{
    private AccessibilityForceService service;

    ServiceStopTask(AccessibilityForceService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        this.service.stopRateService();
    }
}
