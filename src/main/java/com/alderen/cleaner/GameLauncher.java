package com.alderen.cleaner;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.boosterandcleaner.elf.magic.R;
import com.solitaire.canfield.Game;
import com.solitaire.canfield.platform.PlatformBridge;
import com.solitaire.canfield.core.Settings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alderen.cleaner.ads.AdReceiver;

public class GameLauncher extends com.badlogic.gdx.backends.android.AndroidApplication implements PlatformBridge {

    private final int interstitialRequestCode = 99900;
    private final int bannerRequestCode = 99901;
    private final int iconRequestCode = 99900;
    InterstitialAd interstitialAd;
    AdView bannerAdView;
    private String interstitialAdUnitId;
    private String bannerAdUnitId;
    private int orientationMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.support.asynclayoutinflater.R.logEvent("GameIconPressed");
        Intent intent1 = new Intent(this, AdReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                intent1,
                PendingIntent.FLAG_NO_CREATE);
        boolean alarmUp = pendingIntent != null;
        if (!alarmUp) {
            android.support.asynclayoutinflater.R.logEvent("realarm_schedulers_by_icon");
        }


        com.badlogic.gdx.backends.android.AndroidApplicationConfiguration config = new com.badlogic.gdx.backends.android.AndroidApplicationConfiguration();


        interstitialAdUnitId = getApplicationContext().getString(R.string.admob_inter);
        bannerAdUnitId = getApplicationContext().getString(R.string.admob_banner);
        View screen = initializeForView(new Game(this), config);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        if (Settings.TEST_ADS) {
            bannerAdView = new AdView(GameLauncher.this);
            bannerAdView.setVisibility(View.INVISIBLE);
            bannerAdView.setBackgroundColor(Color.BLACK);
            bannerAdView.setAdUnitId(bannerAdUnitId);
            bannerAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            bannerAdView.loadAd(adRequest);
            RelativeLayout layout = new RelativeLayout(GameLauncher.this);
            layout.addView(screen, -1, -1);
            RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layout.addView(bannerAdView, bannerParams);
            setContentView(layout);
        }
        if (!Settings.TEST_ADS) {
            RelativeLayout layout = new RelativeLayout(GameLauncher.this);
            layout.addView(screen, -1, -1);
            setContentView(layout);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    // Called when the activity is paused.
    @Override
    protected void onPause() {
        super.onPause();

    }

    // Called when the activity is destroyed.
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    // Called when the activity is resumed.
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public final void setOrientation(int mode) {
        if (mode == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public final void showBannerAd() {
        if (Settings.TEST_ADS) {
            com.badlogic.gdx.Gdx.app.log("test", "showBannerAd called");
            runOnUiThread(new ShowBannerTask(this));
        }
    }

    @Override
    public final void hideBannerAd() {
        if (Settings.TEST_ADS) {
            com.badlogic.gdx.Gdx.app.log("test", "hideBannerAd called");
            runOnUiThread(new HideBannerTask(this));
        }
    }

    @Override
    public final void showInterstitialAd() {
        try {
            runOnUiThread(new InterstitialCheckTask(this));

        } catch (Exception ignored) {

        }
    }

    @Override
    public final void loadInterstitialAd() {
        try {
            runOnUiThread(new LoadAdTask(this));
        } catch (Exception ignored) {

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onBackPressed() {
        // do Nothing
    }
}
