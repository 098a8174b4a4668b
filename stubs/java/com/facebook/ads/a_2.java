// Stand-in for Audience Network's AdChoicesView (com.facebook.ads.a_2 as the app calls it): a small "Ad" label.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class a_2 extends TextView {
    public a_2(Context context, ac nativeAd) {
        this(context, nativeAd, false);
    }

    public a_2(Context context, ac nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
        setTextSize(9);
    }
}
