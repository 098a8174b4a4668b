/*
 * On any broadcast, runs the supplied WorkCallback, then stops the shared timer's tick chain and
 * zeroes its elapsed count.
 */
package com.alderen.cleaner.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TimerResetReceiver extends BroadcastReceiver {
    private TimeDisplayHandler timer;
    private WorkCallback worker;

    public TimerResetReceiver(TimeDisplayHandler timer, WorkCallback worker) {
        this.timer = timer;
        this.worker = worker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before the null check, so worker must be non-null even when timer is null.
        worker.doWork();
        if (timer != null) {
            timer.removeMessages(1000);
            timer.elapsedMillis = 0;
        }
    }
}
