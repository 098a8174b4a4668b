/*
 * Sets one-shot RTC_WAKEUP alarms that broadcast to AdReceiver, IconReceiver or
 * NotificationReceiver after a fixed or given delay. Each method builds its PendingIntent from the
 * receiver class and a request code: 0 for ads, 2 for notifications, 4 for the icon and 5 for the
 * game icon. Two PendingIntents with the same receiver and request code are the same alarm, so
 * scheduling one replaces any pending alarm with that key, and cancelling clears it. No method
 * repeats: each call sets exactly one alarm.
 */
package com.alderen.cleaner.ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.asynclayoutinflater.R;

public class AdAlarmScheduler {

    private static final String TAG = AdAlarmScheduler.class.getName();

    /**
     * Matches on AdReceiver with request code 0, the key that scheduleAdAlarm,
     * scheduleAdAlarmAfter and scheduleAdRetryAlarm all use, so this clears whichever of them was
     * set last.
     */
    public static void cancelAdAlarm(Context context) {
        R.logEvent("adScheduleStopped");
        Intent adIntent = new Intent(context, AdReceiver.class);
        // With flags 0, getBroadcast returns the existing PendingIntent for this key or creates a
        // new one.
        PendingIntent adPendingIntent = PendingIntent.getBroadcast(context, 0, adIntent, 0);
        if (adPendingIntent != null) {
            AlarmManager adAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            adAlarmManager.cancel(adPendingIntent);
        }
    }

    /**
     * Delay is 1000 * 60 * 120 = 7,200,000 ms (2 hours), which fits in int arithmetic; this
     * replaces a pending retry or custom-delay ad alarm because the key is the same.
     */
    public static void scheduleAdAlarm(Context context) {
        Intent adIntent = new Intent(context, AdReceiver.class);
        PendingIntent adPendingIntent = PendingIntent.getBroadcast(context, 0, adIntent, 0);
        AlarmManager adAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);


        // Below KitKat (API 19), set() is already exact. From KitKat on, set() may be batched, so
        // setExact is used. Above Lollipop MR1 (API 23 and up), setExactAndAllowWhileIdle also
        // lets the alarm fire while the device is in Doze idle.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            adAlarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1000 * 60 * 120,
                    adPendingIntent);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            adAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1000 * 60 * 120,
                    adPendingIntent);
        } else {
            adAlarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1000 * 60 * 120,
                    adPendingIntent);
        }
    }

    /**
     * Request code 4 keeps this alarm apart from the game icon alarm (code 5), although both
     * target IconReceiver; extras do not count toward PendingIntent identity, so equal codes would
     * let one overwrite the other. It fires after 2 hours and uses setExact on every API from 19
     * up, so it can be deferred in Doze.
     */
    public static void scheduleIconAlarm(Context context) {
        Intent iconIntent = new Intent(context, IconReceiver.class);
        PendingIntent iconPendingIntent = PendingIntent.getBroadcast(context, 4, iconIntent, 0);
        AlarmManager iconAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);


        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            iconAlarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1000 * 60 * 120,
                    iconPendingIntent);
        } else {
            iconAlarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1000 * 60 * 120,
                    iconPendingIntent);
        }
    }

    public static void scheduleGameIconAlarm(Context context) {
        Intent iconIntent = new Intent(context, IconReceiver.class);
        // The "game" extra lets the receiver tell this alarm from the plain icon alarm; the delay
        // is 1000 * 60 * 240 = 14,400,000 ms (4 hours).
        iconIntent.putExtra("game", true);
        PendingIntent iconPendingIntent = PendingIntent.getBroadcast(context, 5, iconIntent, 0);
        AlarmManager iconAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);


        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            iconAlarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1000 * 60 * 240,
                    iconPendingIntent);
        } else {
            iconAlarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 1000 * 60 * 240,
                    iconPendingIntent);
        }
    }

    /**
     * time is a delay in milliseconds from now, not an absolute time. A zero or negative value
     * puts the trigger in the past, and AlarmManager then fires at once. It shares key 0 with the
     * other ad alarms and replaces them.
     */
    public static void scheduleAdAlarmAfter(Context context, long time) {
        AlarmManager adAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent adIntent = new Intent(context, AdReceiver.class);
        PendingIntent adPendingIntent = PendingIntent.getBroadcast(context, 0, adIntent, 0);

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            adAlarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + time,
                    adPendingIntent);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            adAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + time,
                    adPendingIntent);
        } else {
            adAlarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + time,
                    adPendingIntent);
        }
    }

    /**
     * Same key as scheduleAdAlarm with a 30-minute delay (1,800,000 ms), so it replaces a pending
     * 2-hour ad alarm.
     */
    public static void scheduleAdRetryAlarm(Context context) {
        Intent adIntent = new Intent(context, AdReceiver.class);
        PendingIntent adPendingIntent = PendingIntent.getBroadcast(context, 0, adIntent, 0);
        AlarmManager adAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            adAlarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + ((1000 * 60) * 30),
                    adPendingIntent);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            adAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + ((1000 * 60) * 30),
                    adPendingIntent);
        } else {
            adAlarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + ((1000 * 60) * 30),
                    adPendingIntent);
        }
    }

    /**
     * Both notification methods use request code 2 and the same "request" extra, so each replaces
     * the other. This one fires after 1000 * 60 * 180 = 10,800,000 ms (3 hours), via setExact
     * without the idle allowance.
     */
    public static void scheduleNotificationAlarm(Context context) {
        Intent notificationIntent = new Intent(context, NotificationReceiver.class);
        notificationIntent.putExtra("request", true);
        PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(context, 2, notificationIntent, 0);
        AlarmManager notificationAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            notificationAlarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + ((1000 * 60) * 180),
                    notificationPendingIntent);
        } else {
            notificationAlarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + ((1000 * 60) * 180),
                    notificationPendingIntent);
        }
    }

    /**
     * Shorter 30-minute variant of scheduleNotificationAlarm; it uses the same key and so replaces
     * it.
     */
    public static void scheduleNotificationRetryAlarm(Context context) {
        Intent notificationIntent = new Intent(context, NotificationReceiver.class);
        notificationIntent.putExtra("request", true);
        PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(context, 2, notificationIntent, 0);
        AlarmManager notificationAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            notificationAlarmManager.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + ((1000 * 60) * 30),
                    notificationPendingIntent);
        } else {
            notificationAlarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + ((1000 * 60) * 30),
                    notificationPendingIntent);
        }
    }
}
