// Stand-in for Google Mobile Ads' AdListener as the app calls it (com.facebook.appevents.a.o): ad service, not rebuilt.
// d() onAdLoaded, a(int) onAdFailedToLoad, c() onAdOpened, f() onAdImpression, e() onAdClicked, b() onAdClosed.
package com.facebook.appevents.a;

public abstract class o {
    public void d() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void f() {
    }

    public void e() {
    }

    public void b() {
    }
}
