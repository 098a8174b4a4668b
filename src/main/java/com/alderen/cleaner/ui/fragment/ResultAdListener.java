/*
 * Passes the result of a native ad load to ResultFragment.setAd: the loaded NativeAd on success or
 * null on failure, so setAd receives null whenever loading fails.
 */
package com.alderen.cleaner.ui.fragment;

import com.facebook.ads.NativeAd;
import com.alderen.cleaner.ads.NativeAdCallback;

final class ResultAdListener implements NativeAdCallback {

    private ResultFragment fragment;

    ResultAdListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoaded(NativeAd ad) {
        fragment.setAd(ad);
    }

    @Override
    public final void onLoadFailed() {
        fragment.setAd(null);
    }
}
