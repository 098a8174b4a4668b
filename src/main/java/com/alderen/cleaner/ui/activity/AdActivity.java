/*
 * Runs an ad chain on a single screen. onCreate loads an AdMob interstitial with
 * AdActivityListener, and showFacebookAd loads a Facebook native ad with FbNativeAdListener for
 * the bound views. The package-private flags track the chain: active while the screen is resumed,
 * destroyed once it is gone, and faceLoad once the Facebook ad has taken over. When faceLoad is
 * set, showAdMobInterstitial finishes the screen instead of loading, which ends the chain.
 */
package com.alderen.cleaner.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alderen.cleaner.util.PreferenceStore;
import com.boosterandcleaner.elf.magic.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The timed full-screen ad that AdReceiver opens: an AdMob interstitial, shown as soon as it loads
 * while this screen is in front; when it fails, a Facebook native ad in this screen's views
 * (AdActivityListener and FbNativeAdListener drive the chain).
 */
public class AdActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    NativeAd facebookAd;
    boolean destroyed;
    boolean active;
    boolean adLoaded;
    /** Set once the Facebook ad stands in for a failed AdMob one, so the chain ends there. */
    boolean faceLoad;
    int adLevel;

    View progressBar;
    ViewGroup containerAdChoice;
    ImageView imgIconAd;
    MediaView mediaView;
    TextView tvTitle;
    TextView tvInstall;
    TextView tvDescription;
    TextView tvSocialContext;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        // Views are bound before any ad loads, so whatever fills them finds them set; onDestroy's
        // unbind clears them again.
        unbinder = ButterKnife.bind(this);
        showAdMobInterstitial();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // active is true only between onResume and onPause.
        active = true;
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // destroyed is set before unbinding, so anything that checks it can skip the views that
        // are about to become null.
        destroyed = true;
        unbinder.unbind();
        super.onDestroy();
    }

    void showAdMobInterstitial() {
        if (faceLoad) {
            finish();
            return;
        }
        // Each call makes a new InterstitialAd, so a retry replaces the previous ad object.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter));
        interstitialAd.setAdListener(new AdActivityListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void faceLoad(boolean faceLoad) {
        this.faceLoad = faceLoad;
    }

    void showFacebookAd() {
        // The placement id comes from PreferenceStore, not from resources as the AdMob unit does.
        facebookAd = new NativeAd(this, PreferenceStore.getFbSlot(this));
        facebookAd.setAdListener(new FbNativeAdListener(this));
        facebookAd.loadAd();
    }

    void showLoadingState() {
        findViewById(R.id.container_ad_activity).setVisibility(View.VISIBLE);
    }

    /**
     * Only the flag is recorded; the ad argument itself is not kept.
     */
    void adLoaded(Object ad) {
        adLoaded = true;
    }

    void closeFbAd() {
        finish();
    }
}
