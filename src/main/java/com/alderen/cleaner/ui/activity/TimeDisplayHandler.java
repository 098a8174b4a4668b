/*
 * Counts elapsed time by adding each message's what value, read as milliseconds, to elapsedMillis,
 * and renders the total into a TextView as mm:ss or hh:mm:ss. Each handled message schedules the
 * next one a second later with what 1000, so a single send starts a self-sustaining one-second
 * tick. The receivers in this package seed elapsedMillis and cancel messages with what 1000 to
 * restart or stop the chain.
 */
package com.alderen.cleaner.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public final class TimeDisplayHandler extends Handler {
    private TextView timeView;
    private boolean compactFormat;
    /**
     * Package-visible so the receivers can seed or zero it; it grows by msg.what on each tick.
     */
    long elapsedMillis = 0;

    public TimeDisplayHandler(TextView timeView, boolean compactFormat) {
     this.timeView = timeView;
     this.compactFormat = compactFormat;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A null view returns before rescheduling, which ends the tick chain.
        if (timeView == null) return;

        // Self-scheduled ticks use what 1000, so each one adds exactly one second.
        elapsedMillis += msg.what;

        if (compactFormat) { // minutes and seconds
            // Minutes and seconds are each taken modulo 60 and hours are dropped, so 3,725,000 ms
            // (1 h 2 min 5 s) shows 02:05.
            timeView.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(elapsedMillis) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(elapsedMillis)),
                    TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsedMillis))));
        } else { // hours, minutes and seconds
            // Hours are not wrapped, so 90,061,000 ms shows 25:01:01.
            timeView.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(elapsedMillis),
                    TimeUnit.MILLISECONDS.toMinutes(elapsedMillis) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(elapsedMillis)),
                    TimeUnit.MILLISECONDS.toSeconds(elapsedMillis) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsedMillis))));
        }
        // what 1000 is both the identity that removeMessages(1000) cancels and the millisecond
        // step added on the next tick.
        sendEmptyMessageDelayed(1000, 1000);
    }
}
