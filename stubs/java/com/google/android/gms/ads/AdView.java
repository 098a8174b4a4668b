// Stand-in for Google Mobile Ads' AdView: ad service, not rebuilt. loadAd refuses a load without an ad unit id, as the SDK
// does, else shows a plain grey "Ad" placeholder of the ad size and calls onAdLoaded on the main thread, as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    /**
     * This defaults to BANNER, so loadAd never fails for a missing size, unlike the SDK, which
     * throws when no size has been set.
     */
    private AdSize size = AdSize.BANNER;
    private AdListener listener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Ad");
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (size.widthDp * density), widthMeasureSpec),
                resolveSize((int) (size.heightDp * density), heightMeasureSpec));
    }
}
