// Stand-in for Audience Network's NativeAd.Image (com.facebook.ads.af as the app calls it): a solid placeholder.
package com.facebook.ads;

public final class af {
    final int color;

    af(int color) {
        this.color = color;
    }

    public String a() {
        return null;
    }
}
