/*
 * Callbacks BoosterService2 makes about the start and end of a boost run.
 */
package com.alderen.cleaner.device.ram;

public interface BoostCallback {
    void onReady();

    void onFinished();
}
