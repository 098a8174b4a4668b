// Stand-in for Audience Network's AdListener: the SDK's callbacks, without the Ad argument that the app does not read.
package com.facebook.ads;

public interface AdListener {
    void onError(AdError error);

    void onAdLoaded();

    void onAdClicked();

    void onLoggingImpression();
}
