/*
 * Syncs the elapsed-time display with a start timestamp carried in a broadcast's TIME extra. A
 * missing extra shows zeros. A new timestamp shows zeros, seeds the shared TimeDisplayHandler with
 * the time since that start, and restarts its one-second tick. Repeated broadcasts with the same
 * timestamp change nothing.
 */
package com.alderen.cleaner.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

public final class TimeUpdateReceiver extends BroadcastReceiver {
    private TextView timeView;
    private TimeDisplayHandler timer;
    private boolean compactFormat;
    /**
     * Last start timestamp applied; it starts at 0, so any first nonzero value counts as new.
     */
    private long lastTime = 0;

    public TimeUpdateReceiver(TextView timeView, TimeDisplayHandler timer, boolean compactFormat) {
        this.timeView = timeView;
        this.timer = timer;
        this.compactFormat = compactFormat;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 marks an absent extra.
        long time = intent.getLongExtra("TIME", -1L);

        if (timeView == null) return;

        if (time == -1L) {
            if (compactFormat) { // minutes and seconds
                timeView.setText("00:00");
            } else { // hours, minutes and seconds
                timeView.setText("00:00:00");
            }
        } else if (lastTime != time) {
            lastTime = time;
            if (compactFormat) { // minutes and seconds
                timeView.setText("00:00");
            } else { // hours, minutes and seconds
                timeView.setText("00:00:00");
            }

            // Wall-clock difference: a start 65,000 ms ago seeds 65,000, and the first tick then
            // shows 01:06 in compact format.
            long vpnActiveTime = System.currentTimeMillis() - time;
            timer.elapsedMillis = vpnActiveTime;
            // A tick already queued by an earlier start is dropped, so one chain runs.
            timer.removeMessages(1000);
            // The first tick lands one second later, so the zeros set above stay visible until
            // then.
            timer.sendEmptyMessageDelayed(1000, 1000);
        }
    }
}
