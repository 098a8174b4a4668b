// Stand-in for Audience Network's AdListener (com.facebook.ads.h as the app calls it):
// a(g) onError, a() onAdLoaded, b() onAdClicked, c() onLoggingImpression.
package com.facebook.ads;

public interface h {
    void a(g error);

    void a();

    void b();

    void c();
}
