package com.solitaire.canfield.core;

/**
 * Static switches shared by the host, the table and the widgets.
 */
public final class Settings {
    /** True when the host puts a banner under the game view. */
    public static boolean TEST_ADS = false;
    public static boolean enabled = false;
    public static boolean layoutFlag = false;
    public static boolean signedIn = false;
    /** Games dealt after the first one; an interstitial shows every interstitialInterval games. */
    public static int gamesStarted = 0;
    public static int interstitialInterval = 3;

    private Settings() {
    }
}
