package com.alderen.cleaner.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alderen.cleaner.util.PreferenceStore;
import com.facebook.ads.ac;
import com.facebook.ads.g;
import com.facebook.ads.h;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.e;

/**
 * Loads the app's ads from the ad networks; one instance per process.
 */
public final class AdManager {
    private static AdManager instance;
    private final Context context;

    private AdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * Loads a Facebook native ad for the slot the server gave; the callback gets it once loaded.
     */
    public void loadNative(final NativeAdCallback callback) {
        final ac nativeAd = new ac(context, PreferenceStore.getFbSlot(context));
        nativeAd.setAdListener(new h() {
            @Override
            public void a(g error) {
                callback.onLoadFailed();
            }

            @Override
            public void a() {
                callback.onLoaded(nativeAd);
            }

            @Override
            public void b() {
            }

            @Override
            public void c() {
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Puts an AdMob banner of the given size into the container and shows the container once
     * the banner has loaded.
     */
    public void loadBannerWithSize(final ViewGroup container, e size) {
        AdView adView = new AdView(container.getContext());
        adView.setAdSize(size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
