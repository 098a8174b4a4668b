package com.alderen.cleaner.ads;

import com.facebook.ads.NativeAd;

/**
 * Result of AdManager.loadNative: the loaded native ad, or a failed load.
 */
public interface NativeAdCallback {
    void onLoaded(NativeAd nativeAd);

    void onLoadFailed();
}
