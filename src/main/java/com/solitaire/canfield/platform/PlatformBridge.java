package com.solitaire.canfield.platform;

/**
 * What the game asks of the host that runs it: screen orientation and the ads around the game.
 */
public interface PlatformBridge {
    void setOrientation(int mode);

    void showBannerAd();

    void hideBannerAd();

    void showInterstitialAd();

    void loadInterstitialAd();
}
