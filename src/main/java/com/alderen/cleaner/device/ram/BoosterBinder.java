/*
 * Binder that only stores a BoosterService and offers no accessor for it.
 */
package com.alderen.cleaner.device.ram;

import android.os.Binder;

public final class BoosterBinder extends Binder {

    private BoosterService service;

    public BoosterBinder(BoosterService service) {
        this.service = service;
    }
}
