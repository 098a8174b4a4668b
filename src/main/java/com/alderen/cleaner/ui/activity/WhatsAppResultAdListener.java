package com.alderen.cleaner.ui.activity;

import com.facebook.ads.ac;
import com.alderen.cleaner.ads.NativeAdCallback;

final class WhatsAppResultAdListener implements NativeAdCallback {
  private WhatsAppResult result;

  WhatsAppResultAdListener(final WhatsAppResult result) {
    this.result = result;
  }

  @Override
  public void onLoaded(ac nativeAd) {
    result.setNativeAd(nativeAd);
    result.showNativeAd();
  }

  @Override
  public void onLoadFailed() {
    // A failed load clears the ad to null and still calls showNativeAd, so the screen always
    // updates.
    result.setNativeAd(null);
    result.showNativeAd();
  }
}
