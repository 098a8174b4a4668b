// Stand-in for Google Mobile Ads' RewardedVideoAd: ad service, not rebuilt. loadAd refuses a load without an ad unit
// id, else calls onRewardedVideoAdLoaded on the main thread (onRewardedVideoAdFailedToLoad(3), no fill, when a test
// sets failLoads); show plays a placeholder that ends at once: opened, started, rewarded, closed, in the SDK's order.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    /** Set by a test to make every load end in onRewardedVideoAdFailedToLoad. */
    public static boolean failLoads;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    /**
     * This is public here and ignores the context, where the SDK hands out its instance through
     * MobileAds.getRewardedVideoAdInstance.
     */
    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        handler.post(() -> {
            loaded = !failLoads;
            if (listener != null) {
                if (loaded) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(3);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewarded();
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    /**
     * This only drops the listener, so a loaded ad stays loaded and can still be shown, where the
     * SDK releases the ad.
     */
    public void destroy(Context context) {
        listener = null;
    }
}
