package com.alderen.cleaner.ads;

import com.facebook.ads.ac;

/**
 * Result of AdManager.loadNative: the loaded native ad, or a failed load.
 */
public interface NativeAdCallback {
    void onLoaded(ac nativeAd);

    void onLoadFailed();
}
