// Stand-in for Google Mobile Ads' AdRequest as the game calls it (com.google.android.gms.ads.c_2): carries nothing.
package com.google.android.gms.ads;

public final class c_2 extends AdRequest {
    c_2() {
    }
}
