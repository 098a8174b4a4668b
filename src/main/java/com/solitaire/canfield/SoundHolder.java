package com.solitaire.canfield;

import com.solitaire.canfield.platform.PlatformBridge;

/**
 * The game's {@code sound} cue: GameScreen plays it every Settings.speed games, and it shows
 * the interstitial ad that Game.flash() had the host load.
 */
public final class SoundHolder {
    private final PlatformBridge bridge;

    public SoundHolder(PlatformBridge bridge) {
        this.bridge = bridge;
    }

    public void playSound() {
        bridge.showInterstitialAd();
    }
}
