// Stand-in for Google Mobile Ads' InterstitialAd: ad service, not rebuilt.
// loadAd refuses a load without an ad unit id, as the SDK does, else calls onAdLoaded on the main thread
// (onAdFailedToLoad(3), no fill, when a test sets failLoads);
// show opens a plain placeholder screen (AdActivity) and calls onAdOpened and onAdImpression; closing that
// screen calls onAdClosed, in the SDK's order.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** Set by a test to make every load end in onAdFailedToLoad. */
    public static boolean failLoads;
    /** The ad whose placeholder screen is open. */
    static InterstitialAd showing;

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !failLoads;
            if (listener != null) {
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Once per load. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showing = this;
        context.startActivity(new Intent(context, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdImpression();
        }
    }

    void closed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
