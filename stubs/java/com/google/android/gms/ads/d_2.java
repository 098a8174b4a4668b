// Stand-in for Google Mobile Ads' AdRequest.Builder as the game calls it (com.google.android.gms.ads.d_2): a() build.
package com.google.android.gms.ads;

public final class d_2 {
    public c_2 a() {
        return new c_2();
    }
}
