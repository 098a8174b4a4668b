// Stand-in for the Android host (GameLauncher): runs the game on libGDX's desktop backend; the ads are logged no-ops.
package com.solitaire.canfield.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.solitaire.canfield.Game;
import com.solitaire.canfield.platform.PlatformBridge;

public final class DesktopLauncher implements PlatformBridge {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Canfield Solitaire");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new Game(new DesktopLauncher()), config);
    }

    @Override
    public void setOrientation(int mode) {
        Gdx.app.log("host", "setOrientation " + mode);
    }

    @Override
    public void showBannerAd() {
        Gdx.app.log("host", "showBannerAd");
    }

    @Override
    public void hideBannerAd() {
        Gdx.app.log("host", "hideBannerAd");
    }

    @Override
    public void showInterstitialAd() {
        Gdx.app.log("host", "showInterstitialAd");
    }

    @Override
    public void loadInterstitialAd() {
        Gdx.app.log("host", "loadInterstitialAd");
    }
}
