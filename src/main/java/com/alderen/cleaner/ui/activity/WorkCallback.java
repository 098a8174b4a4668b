/*
 * Single-method hook that TimerResetReceiver runs on each broadcast before it resets the timer.
 */
package com.alderen.cleaner.ui.activity;

public interface WorkCallback {
    public void doWork();
}
