package com.alderen.cleaner;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;

import com.appsflyer.AppsFlyerLib;
import com.applovin.sdk.AppLovinSdk;
import com.boosterandcleaner.elf.magic.R;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.alderen.cleaner.ads.AdAlarmScheduler;
import com.alderen.cleaner.ads.AdReceiver;
import com.alderen.cleaner.ads.IconReceiver;
import com.alderen.cleaner.ads.NotificationReceiver;
import com.alderen.cleaner.util.DeviceInfo;
import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.util.ServiceUtils;
import com.alderen.cleaner.web.AppsApiFactory;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import de.blinkt.openvpn.core.PRNGFixes;
import de.blinkt.openvpn.core.StatusListener;
import io.fabric.sdk.android.Fabric;

import java.util.zip.CRC32;

public class App extends MultiDexApplication {


    private StatusListener mStatusListener;
    private BroadcastReceiver vpnStopReceiver = new VpnStopReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(vpnStopReceiver, new IntentFilter("MY_VPN_STOP_BROADCAST"));
        com.appnext.base.Appnext.init(this);
        AppLovinSdk.initializeSdk(this);
        AppsApiFactory.setAppName(getPackageName());
        Fabric.with(this, new Crashlytics());
        FacebookSdk.sdkInitialize(this);
        com.facebook.ads.AdSettings.addTestDevice("");
        com.facebook.ads.AdSettings.addTestDevice("");
        com.facebook.ads.AdSettings.addTestDevice("");
        com.facebook.ads.AdSettings.addTestDevice("");
        AppEventsLogger.activateApp(this);
        android.support.asynclayoutinflater.R.setLogger(AppEventsLogger.newLogger(this));
        if (PreferenceStore.shouldAssignQuizGroup(this)) {
            Context applicationContext = getApplicationContext();
            String deviceId = DeviceInfo.getDeviceId(applicationContext);
            CRC32 crc = new CRC32();
            crc.update(deviceId.getBytes());
            // Odd checksums of the device id fall into the quiz group
            if (Long.valueOf(crc.getValue()).longValue() % 2L != 0L) {
                android.support.asynclayoutinflater.R.logEvent("show_quiz");
                PreferenceStore.setShowQuiz(applicationContext, true);
            } else {
                android.support.asynclayoutinflater.R.logEvent("not_show_quiz");
                PreferenceStore.setShowQuiz(applicationContext, false);
            }
        }
        Fabric.with(this, new Crashlytics());
        YandexMetricaConfig yandexConfig = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_api_key)).build();
        YandexMetrica.activate(getApplicationContext(), yandexConfig);
        YandexMetrica.enableActivityAutoTracking(this);
        com.alderen.cleaner.util.AssetsInitializer.init(getAssets());

        ConversionDataListener conversionDataListener = new ConversionDataListener(this);
        AppsFlyerLib.getInstance().init("", conversionDataListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);



        if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("realarm", true)) {
            android.support.asynclayoutinflater.R.logEvent("RealarmedByUpdate");
            AdAlarmScheduler.cancelAdAlarm(getApplicationContext());
            AdAlarmScheduler.scheduleAdAlarm(this);
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("realarm", false).apply();
        }


        Intent alarmIntent = new Intent(this, AdReceiver.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                alarmIntent,
                PendingIntent.FLAG_NO_CREATE);
        boolean alarmUp = pendingIntent != null;
        if (!alarmUp) {
            AdAlarmScheduler.scheduleAdAlarm(this);
        }


        alarmIntent = new Intent(this, NotificationReceiver.class);

        pendingIntent = PendingIntent.getBroadcast(this, 2,
                alarmIntent,
                PendingIntent.FLAG_NO_CREATE);
        alarmUp = (pendingIntent != null);

        if (!alarmUp) {
            AdAlarmScheduler.scheduleNotificationRetryAlarm(this);
        }

        // Icons are not scheduled on the excluded manufacturer
        String manufacturer = android.os.Build.MANUFACTURER;
        boolean isExcludedManufacturer = manufacturer != null && manufacturer.equalsIgnoreCase("");
        if (!isExcludedManufacturer & ServiceUtils.canScheduleIcons(this)) {

            alarmIntent = new Intent(this, IconReceiver.class);

            pendingIntent = PendingIntent.getBroadcast(this, 5,
                    alarmIntent,
                    PendingIntent.FLAG_NO_CREATE);
            alarmUp = pendingIntent != null;
            if (!alarmUp & !PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("game_icon_scheduled", false)) {
                AdAlarmScheduler.scheduleGameIconAlarm(this);
            }
            alarmIntent = new Intent(this, IconReceiver.class);

            pendingIntent = PendingIntent.getBroadcast(this, 4,
                    alarmIntent,
                    PendingIntent.FLAG_NO_CREATE);
            alarmUp = pendingIntent != null;
            if (!alarmUp & ServiceUtils.isPackageInstalled("", getPackageManager()) & !PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("fb_icon_scheduled", false)) {
                AdAlarmScheduler.scheduleIconAlarm(this);
            }
        }
        PRNGFixes.apply();

        if (android.os.Build.VERSION.SDK_INT >= 26) {

            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            String name = getString(R.string.channel_name_background);
            String description = getString(R.string.channel_description_background);
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel mChannel = new NotificationChannel("openvpn_bg", name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(false);
            mChannel.setLightColor(Color.DKGRAY);
            mNotificationManager.createNotificationChannel(mChannel);


            name = getString(R.string.channel_name_status);
            description = getString(R.string.channel_description_status);
            importance = NotificationManager.IMPORTANCE_LOW;
            mChannel = new NotificationChannel("openvpn_newstat", name, importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mNotificationManager.createNotificationChannel(mChannel);

        }
        mStatusListener = new StatusListener();
        mStatusListener.init(getApplicationContext());

    }

}
