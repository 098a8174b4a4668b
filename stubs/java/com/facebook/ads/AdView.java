// Stand-in for Audience Network's banner AdView: ad service, not rebuilt.
// loadAd shows a plain "Ad" placeholder and calls onAdLoaded on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;

    /**
     * Takes only a context; Audience Network's AdView also needs a placement id and an ad size.
     */
    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Ad");
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
