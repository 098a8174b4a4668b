/*
 * Binder that gives whoever holds it direct access, through getService, to the BoosterService2 it
 * was built with.
 */
package com.alderen.cleaner.device.ram;

import android.os.Binder;

public final class LocalBinder extends Binder {

    private BoosterService2 service;

    public LocalBinder(BoosterService2 service) {
        this.service = service;
    }

    public final BoosterService2 getService() {
        return service;
    }

}
