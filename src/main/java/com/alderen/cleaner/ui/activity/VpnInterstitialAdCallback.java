/*
 * Ties an interstitial ad to starting the VPN. A loaded ad is shown and the popup hidden, while a
 * failed load or closing the ad both lead to startVpn.
 */
package com.alderen.cleaner.ui.activity;

import com.google.android.gms.ads.InterstitialAd;

final class VpnInterstitialAdCallback implements com.alderen.cleaner.ads.InterstitialAdCallback {
    private MyVpnActivity activity;

    VpnInterstitialAdCallback(MyVpnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Load and failure callbacks do nothing once the activity is flagged destroyed.
        if (activity.destroyed) return;
        ad.show();
        MyVpnActivity.hideAdPopup(activity);
    }

    @Override
    public void onAdFailed() {
        if (activity.destroyed) return;
        MyVpnActivity.hideAdPopup(activity);
        // A failed load goes straight to startVpn, the same outcome as closing a shown ad.
        MyVpnActivity.startVpn(activity);
    }

    @Override
    public void onAdClosed() {
        MyVpnActivity.startVpn(activity);
    }
}
