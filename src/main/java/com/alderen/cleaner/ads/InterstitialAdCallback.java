package com.alderen.cleaner.ads;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Outcome of AdManager.loadInterstitial: the loaded ad (shown by the caller), a failed load, or
 * the shown ad closed.
 */
public interface InterstitialAdCallback {
    void onAdLoaded(InterstitialAd ad);

    void onAdFailed();

    void onAdClosed();
}
