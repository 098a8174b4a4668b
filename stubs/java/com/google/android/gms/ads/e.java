// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads.e as the app calls it): ad service, not rebuilt.
package com.google.android.gms.ads;

public final class e {
    /** BANNER, 320x50 dp. */
    public static final e a = new e(320, 50);
    /** MEDIUM_RECTANGLE, 300x250 dp. */
    public static final e e = new e(300, 250);
    /** SMART_BANNER: the screen's width in the SDK; drawn 320x50 dp here. */
    public static final e g = new e(320, 50);

    final int widthDp;
    final int heightDp;

    private e(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
