/*
 * Hands back the service object itself rather than a proxy, so only clients in the service's own
 * process can use this binder.
 */
package com.alderen.cleaner.device.storage;

import android.os.Binder;

/**
 * Gives in-process clients direct access to the bound service.
 */
public final class CleanCacheService2Binder extends Binder {

    private final CleanCacheService2 service;

    public CleanCacheService2Binder(CleanCacheService2 service) {
        this.service = service;
    }

    public CleanCacheService2 getService() {
        return service;
    }
}
