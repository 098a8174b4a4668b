/*
 * Hosts the app's single fragment container and decides what fills it: an intro screen or the main
 * screen at launch, and the main or result screen when a new intent arrives. On the first launch
 * it stores a random cooler reading and clears the first-run flag. At creation it also tries to
 * upload the user's profile and the install referrer, each gated by a PreferenceStore flag. While
 * the activity is resumed, string events on the EventBus can repeat those uploads or reset the
 * container to the main screen.
 */
package com.alderen.cleaner.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.appsee.Appsee;
import com.boosterandcleaner.elf.magic.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.alderen.cleaner.ads.AdManager;
import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.ui.fragment.MainFragment;
import com.alderen.cleaner.ui.fragment.ResultFragment;
import com.alderen.cleaner.ui.fragment.startscreen.StartFragment;
import com.alderen.cleaner.web.BoosterApiFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Random;

public class MainActivity extends AppCompatActivity {
    private static int usageAccessRequestCode = 1234;
    private AdManager adManager;
    private View decorView;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start();
        this.decorView = getWindow().getDecorView();
        setContentView(R.layout.activity_main);
        // Both values are written only once, because isFirst is set to false right afterwards.
        if (PreferenceStore.isFirst(this)) {
            // first run: store a random cooler reading between 30 and 49
            Random random = new Random();
            // For example, nextInt(2) returning 1 and nextInt(10) returning 7 gives (1 + 3) * 10 +
            // 7 = 47.
            int valtemp = ((random.nextInt(2) + 3) * 10) + random.nextInt(10);
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("cooler_number", valtemp).apply();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isFirst", false).apply();
        }
        this.adManager = AdManager.getInstance(this);
        this.fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the replace go through even if the state has already been
        // saved.
        this.fragmentManager.beginTransaction().replace(R.id.main_fragment, PreferenceStore.isIntro(this) ? new StartFragment() : new MainFragment()).commitAllowingStateLoss();
        uploadProfile();
        sendReferrer();
    }

    protected void onResume() {
        super.onResume();
        // EventBus throws if a subscriber registers twice, so registration is paired with the
        // unregister in onPause, and events arrive only while the activity is resumed.
        EventBus.getDefault().register(this);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onStart() {
        super.onStart();
    }

    @TargetApi(23)
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == usageAccessRequestCode) {
            hasUsageStatsPermission(this);
        }
    }

    private static boolean hasUsageStatsPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
                // A mode of 0 is AppOpsManager.MODE_ALLOWED, which counts as granted. Any other
                // mode, such as default or ignored, returns false.
                int mode = appOpsManager.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
                return mode == 0;
            } catch (SecurityException e) {
                // If the check itself fails, the permission is treated as granted. Below API 19 it
                // is treated as granted as well.
                return true;
            } catch (IllegalArgumentException e2) {
                return true;
            }
        }
        return true;
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing typeView extra reads as 0, and the intent is then ignored.
        int view = intent.getIntExtra("typeView", 0);
        if (view == 1) {
            this.fragmentManager.popBackStack();
            this.fragmentManager.beginTransaction().replace(R.id.main_fragment, new MainFragment()).commitAllowingStateLoss();
        }
        if (view == 2) {
            this.fragmentManager.popBackStack();
            String functionType = intent.getStringExtra("functionType");
            if (functionType == null) {
                this.fragmentManager.beginTransaction().replace(R.id.main_fragment, new MainFragment()).commitAllowingStateLoss();
                return;
            }
            // The main screen is pushed first, and then the result screen replaces it on the back
            // stack, so pressing Back returns to the main screen. The result starts with "0" "MB".
            this.fragmentManager.beginTransaction().add(R.id.main_fragment, new MainFragment()).addToBackStack("main").replace(R.id.main_fragment, ResultFragment.newInstance(functionType, "0", "MB")).addToBackStack("result").commit();
        }
    }

    @Subscribe
    public void onEvent(String functionType) {
        // Each event string maps to one action, and any other string is ignored.
        if (functionType.equals("send")) {
            uploadProfile();
        } else if (functionType.equals("send_ad_data")) {
            sendReferrer();
        } else if (functionType.equals("main")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, new MainFragment()).commitNow();
        }
    }

    private void sendReferrer() {
        if (PreferenceStore.isShouldSendReferrer(this)) {
            String refUrl = PreferenceStore.getReferrer(this);
            String aidGaid = PreferenceStore.getAdvertisingId(this);
            // Nothing is sent until an advertising id is stored. Because the should-send flag
            // stays set, a later "send_ad_data" event can retry.
            if (!aidGaid.isEmpty()) {
                String convData = PreferenceStore.getJsonConvData(getApplicationContext());
                if (!convData.isEmpty()) {
                    // The conversion data is appended as an extra query parameter on the stored
                    // referrer string.
                    refUrl = refUrl.concat("&json_conv_data=" + convData);
                }
                refUrl = android.support.asynclayoutinflater.R.referrerForUpload(refUrl);
                BoosterApiFactory.getBoosterApi().trackReferrer(refUrl, aidGaid, getApplicationContext().getPackageName()).enqueue(new ReferrerUploadCallback(this));
            }
        }
    }

    @SuppressLint({"HardwareIds"})
    private void uploadProfile() {
        if (PreferenceStore.isShouldSend(this)) {
            String str;
            String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
            String uidFcm = FirebaseInstanceId.getInstance().getToken();
            String gender = PreferenceStore.getGender(this);
            String age = PreferenceStore.getAge(this);
            // Only the first letter of the gender is sent, lower-cased, so "Female" becomes "f".
            if (gender.isEmpty()) {
                str = gender;
            } else {
                str = gender.toLowerCase().substring(0, 1);
            }
            if (!age.isEmpty()) {
                // Spaces are stripped from the age, so "25 years" becomes "25years".
                age = age.replace(" ", "");
            }
            // When neither value is known, the flag is cleared, so no upload is attempted again
            // until it is set elsewhere.
            if (age.isEmpty() & str.isEmpty()) {
                PreferenceStore.setShouldSend(getApplicationContext(), false);
                return;
            }
            BoosterApiFactory.getBoosterApi().sendProfileData(androidId, uidFcm, str, age, getApplicationContext().getPackageName()).enqueue(new ProfileUploadCallback(this));
        }
    }

    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
