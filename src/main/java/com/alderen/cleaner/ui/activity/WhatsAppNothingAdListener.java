package com.alderen.cleaner.ui.activity;

import com.facebook.ads.NativeAd;
import com.alderen.cleaner.ads.NativeAdCallback;

final class WhatsAppNothingAdListener implements NativeAdCallback {
  private WhatsAppNothing activity;

  WhatsAppNothingAdListener(final WhatsAppNothing activity) {
    this.activity = activity;
  }

  @Override
  public void onLoaded(NativeAd nativeAd) {
    WhatsAppNothing.setupAds(activity, nativeAd);
    WhatsAppNothing.animateAdsIn(activity);
  }

  @Override
  public void onLoadFailed() {
    // On failure the ad is cleared to null, but animateAdsIn still runs so the screen updates
    // either way.
    WhatsAppNothing.setupAds(activity, null);
    WhatsAppNothing.animateAdsIn(activity);
  }
}
