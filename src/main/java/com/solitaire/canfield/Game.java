/*
 * Owns one GameContext and three screens; each screen is made the first time it is opened and kept
 * after that, so leaving the table and coming back keeps the game in progress. On resize the
 * context's screen size is updated before the table's orientation is worked out from it.
 */
package com.solitaire.canfield;

import com.b.a.menu.GameScreen;
import com.b.a.menu.InfoScreen;
import com.b.a.menu.OptionsScreen;
import com.badlogic.gdx.Gdx;
import com.solitaire.canfield.core.GameContext;
import com.solitaire.canfield.platform.PlatformBridge;

/**
 * Root of the game: builds the shared context, opens on the rules page and switches between the
 * rules page, the table and the options page; the host's ads go through the PlatformBridge.
 */
public class Game extends com.badlogic.gdx.Game {
    public GameContext context;
    public Interstitial interstitial;
    private final PlatformBridge bridge;
    private InfoScreen infoScreen;
    private GameScreen gameScreen;
    private OptionsScreen optionsScreen;

    public Game(PlatformBridge bridge) {
        this.bridge = bridge;
        this.interstitial = new Interstitial(bridge);
    }

    @Override
    public void create() {
        // Built in create rather than the constructor because libGDX's graphics and file access
        // are only ready once create runs.
        context = new GameContext(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        bridge.setOrientation(1);
        bridge.showBannerAd();
        infoScreen = new InfoScreen(this);
        setScreen(infoScreen);
    }

    /** Goes to the table; the first time this deals a game. */
    public void startGame() {
        if (gameScreen == null) {
            gameScreen = new GameScreen(this);
            // Set right after construction so the new table is laid out for the current screen
            // shape.
            gameScreen.setOrientation(orientation());
        }
        setScreen(gameScreen);
    }

    /** Opens the options page (asked for from the table's menu). */
    public void openOptions() {
        if (optionsScreen == null) {
            optionsScreen = new OptionsScreen(this);
        }
        setScreen(optionsScreen);
    }

    /** Opens the rules page. */
    public void openRules() {
        setScreen(infoScreen);
    }

    /** Has the host load an interstitial ad, shown later by interstitial.show(). */
    public void loadInterstitial() {
        bridge.loadInterstitialAd();
    }

    @Override
    public void resize(int width, int height) {
        // Zero or negative sizes are skipped, which leaves the stored screen size and the
        // orientation unchanged.
        if (width <= 0 || height <= 0) {
            return;
        }
        context.screenWidth = width;
        context.screenHeight = height;
        if (gameScreen != null) {
            gameScreen.setOrientation(orientation());
        }
        super.resize(width, height);
    }

    private int orientation() {
        // 2 when wider than tall, otherwise 1, so a square screen counts as 1; for example 1920 by
        // 1080 gives 2.
        return context.screenWidth > context.screenHeight ? 2 : 1;
    }
}
