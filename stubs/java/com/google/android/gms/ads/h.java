// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.h as the app calls it): ad service, not rebuilt.
// a(AdRequest) loadAd refuses a load without an ad unit id, as the SDK does, else calls onAdLoaded on the main thread
// (onAdFailedToLoad(3), no fill, when a test sets failLoads);
// c() show opens a plain placeholder screen (AdActivity) and calls onAdOpened and onAdImpression; closing that
// screen calls onAdClosed, in the SDK's order.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.appevents.a.o;

public class h {
    /** Set by a test to make every load end in onAdFailedToLoad. */
    public static boolean failLoads;
    /** The ad whose placeholder screen is open. */
    static h showing;

    private final Context context;
    private String adUnitId;
    private o listener;
    private boolean loaded;

    public h(Context context) {
        this.context = context;
    }

    /** setAdUnitId */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** getAdUnitId */
    public String a() {
        return adUnitId;
    }

    /** setAdListener */
    public void a(o listener) {
        this.listener = listener;
    }

    /** loadAd */
    public void a(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !failLoads;
            if (listener != null) {
                if (loaded) {
                    listener.d();
                } else {
                    listener.a(3);
                }
            }
        });
    }

    /** isLoaded */
    public boolean b() {
        return loaded;
    }

    /** show: once per load. */
    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showing = this;
        context.startActivity(new Intent(context, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (listener != null) {
            listener.c();
            listener.f();
        }
    }

    void closed() {
        if (listener != null) {
            listener.b();
        }
    }
}
