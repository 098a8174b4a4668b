package com.alderen.cleaner;

import android.preference.PreferenceManager;

import com.appsflyer.AppsFlyerConversionListener;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;

import java.io.StringWriter;
import java.util.Map;

final class ConversionDataListener implements AppsFlyerConversionListener {
    private App app;

    ConversionDataListener(App app) {
        this.app = app;
    }

    @Override
    public final void onInstallConversionDataLoaded(Map<String, String> conversionData) {


        Gson gson = (new GsonBuilder()).create();
        String jsonString = null;
        if (conversionData == null) {
            JsonNull json = JsonNull.INSTANCE;
            StringWriter jsonObj = new StringWriter();
            gson.toJson(json, jsonObj);
            jsonString = jsonObj.toString();

        } else {
            Class dataClass = conversionData.getClass();
            StringWriter writer = new StringWriter();
            gson.toJson(conversionData, dataClass, writer);
            jsonString = writer.toString();
        }

        PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext()).edit().putString("json_conv_data", jsonString).apply();

        String status = conversionData == null ? null : conversionData.get("af_status");
        PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext()).edit().putString("organic", status == null ? "" : status.toLowerCase()).apply();
        if (conversionData != null && conversionData.get("install_referrer") != null) {
            PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext()).edit().putString("referrer", conversionData.get("install_referrer"))
                    .putString("advertising_id", AdvertisingIdClient.getAdvertisingIdInfo(app).getId()).apply();
        }
        org.greenrobot.eventbus.EventBus.getDefault().post("send_ad_data");

    }
}
