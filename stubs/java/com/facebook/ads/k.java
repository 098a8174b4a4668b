// Stand-in for Audience Network's banner AdView (com.facebook.ads.k as the app calls it): ad service, not rebuilt.
// a(h) setAdListener; a() loadAd shows a plain "Ad" placeholder and calls onAdLoaded on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class k extends TextView {
    private h listener;

    public k(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void a(h listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Ad");
            if (listener != null) {
                listener.a();
            }
        });
    }
}
