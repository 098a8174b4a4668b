/*
 * Holds only the bridge and forwards show() to it; whether an ad is ready is left to the host.
 */
package com.solitaire.canfield;

import com.solitaire.canfield.platform.PlatformBridge;

/**
 * The game's interstitial ad: GameScreen shows it every Settings.interstitialInterval games, once
 * Game.loadInterstitial() has had the host load it.
 */
public final class Interstitial {
    private final PlatformBridge bridge;

    public Interstitial(PlatformBridge bridge) {
        this.bridge = bridge;
    }

    public void show() {
        bridge.showInterstitialAd();
    }
}
