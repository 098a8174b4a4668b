// Stand-in for Google Mobile Ads' AdSize: ad service, not rebuilt.
package com.google.android.gms.ads;

public final class AdSize {
    /** 320x50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** 300x250 dp. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    /** The screen's width in the SDK; drawn 320x50 dp here. */
    public static final AdSize SMART_BANNER = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    /**
     * This is private here, where the SDK's constructor is public so that custom sizes can be
     * made.
     */
    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
