// Stand-in for Google Mobile Ads' AdView as the game calls it (com.google.android.gms.ads.f): the AdView placeholder
// under the game's names, a(String) setAdUnitId, a(e) setAdSize, a(AdRequest) loadAd.
package com.google.android.gms.ads;

import android.content.Context;

public final class f extends AdView {
    public f(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(e size) {
        setAdSize(size);
    }

    public void a(AdRequest request) {
        loadAd(request);
    }
}
