/*
 * Called from the end of the exit vortex animation, just before CleanCacheService2 stops itself.
 */
package com.alderen.cleaner.device.storage;

/**
 * Told by CleanCacheService2 when the cache of every app has been cleared.
 */
public interface CleanCacheCallback {
    void onCleanFinished();
}
