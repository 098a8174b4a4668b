package com.alderen.cleaner.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alderen.cleaner.ui.activity.AdActivity;

/**
 * Receives the alarm that AdAlarmScheduler arms for it: opens the full-screen ad and arms the next
 * one in 2 hours; without a network it only tries again in 30 minutes.
 */
public class AdReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            AdAlarmScheduler.scheduleAdRetryAlarm(context);
            return;
        }
        context.startActivity(new Intent(context, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        AdAlarmScheduler.scheduleAdAlarm(context);
    }
}
