// Stand-in for Audience Network's NativeAd: ad service, not rebuilt.
// loadAd delivers a plain placeholder ad on the main thread and calls the listener as the SDK does
// (onAdLoaded, then onLoggingImpression once its view is registered); a test may make loads fail.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd {
    /** Set by a test to make every load end in onError. */
    public static boolean failLoads;

    private final String placementId;
    private AdListener listener;
    private boolean loaded;
    private View registered;

    /**
     * The context is ignored here, where the SDK keeps it to load and show the ad.
     */
    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (failLoads) {
                listener.onError(new AdError(1001, "No fill"));
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdTitle() {
        return "Sponsored app";
    }

    public String getAdBody() {
        return "A placeholder ad from the ad stand-in";
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getAdSocialContext() {
        return "Ad";
    }

    public Image getAdIcon() {
        return new Image(Color.rgb(66, 133, 244));
    }

    public Image getAdCoverImage() {
        return new Image(Color.rgb(52, 168, 83));
    }

    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, java.util.Collections.singletonList(view));
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
        registered = view;
        if (listener != null) {
            listener.onLoggingImpression();
        }
    }

    public void unregisterView() {
        if (registered != null) {
            registered.setOnClickListener(null);
            registered = null;
        }
    }

    /**
     * This only fills the view with the Image's solid colour. The SDK fetches the image from its
     * URL, but in this stub getUrl is always null.
     */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
        if (image != null) {
            view.setImageDrawable(new android.graphics.drawable.ColorDrawable(image.color));
        }
    }

    /** Stand-in for NativeAd.Image: a solid placeholder. */
    public static final class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }

        public String getUrl() {
            return null;
        }
    }
}
