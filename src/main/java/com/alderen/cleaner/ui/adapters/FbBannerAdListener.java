/*
 * Facebook ads listener that asks its FbBannerAdHolder to show the banner once the ad has loaded;
 * errors, clicks and impressions are ignored.
 */
package com.alderen.cleaner.ui.adapters;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

final class FbBannerAdListener implements AdListener {

    private FbBannerAdHolder holder;

    @Override
    public final void onError(AdError error) {
    }

    @Override
    public final void onAdLoaded() {
        // showBanner is static and acts on the holder given at construction.
        FbBannerAdHolder.showBanner(this.holder);
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onLoggingImpression() {
    }

    FbBannerAdListener(FbBannerAdHolder holder) {
        this.holder = holder;
    }
}
