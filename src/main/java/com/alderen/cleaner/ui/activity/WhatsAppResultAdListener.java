/*
 * Feeds native-ad results into WhatsAppResult. A loaded ad goes to setupAds and a failure passes
 * null instead; animateAdsIn runs after setupAds in both cases.
 */
package com.alderen.cleaner.ui.activity;

import com.facebook.ads.NativeAd;
import com.alderen.cleaner.ads.NativeAdCallback;

final class WhatsAppResultAdListener implements NativeAdCallback {
  private WhatsAppResult result;

  WhatsAppResultAdListener(final WhatsAppResult result) {
    this.result = result;
  }

  @Override
  public void onLoaded(NativeAd nativeAd) {
    WhatsAppResult.setupAds(result, nativeAd);
    WhatsAppResult.animateAdsIn(result);
  }

  @Override
  public void onLoadFailed() {
    WhatsAppResult.setupAds(result, null);
    WhatsAppResult.animateAdsIn(result);
  }
}
