package com.b.a.menu;

import com.solitaire.canfield.Game;
import com.solitaire.canfield.core.Board;
import com.solitaire.canfield.core.GameContext;
import com.solitaire.canfield.core.Settings;
import com.calvenex.render.CanfieldTable;
import com.calvenex.render.TableRenderer;

/*
 * Screen shown while a game is running; it drives the table model, its renderer and the board input.
 */
public final class GameScreen extends com.badlogic.gdx.ScreenAdapter {
	private float elapsed;
	private float timeout = 15f;
	private Game game;
    private GameContext settings;
    private CanfieldTable model;
    private TableRenderer renderer;
    private Board input;
    
    /**
     * The model comes first because the renderer and the board both take it, and the board also
     * needs the renderer's camera.
     */
    public GameScreen(Game game) {
		this.game = game;
		this.settings = game.context;
        this.model = new CanfieldTable(this.settings);
        this.renderer = new TableRenderer(model);
        this.input = new Board(model, renderer.getCamera());
        // A game is dealt only once all three parts are wired.
        this.model.newGame("Random");
    }
    
    public final void setOrientation(int orientation) {
        this.model.setOrientation(orientation);
        this.renderer.resetCamera();
    }

    @Override
    public final void show() {
        com.badlogic.gdx.Gdx.input.setInputProcessor(input);
    }

    @Override
    public final void render(float delta) {
        // The model updates before it is drawn, so each frame shows the current state.
        this.model.update(delta);
        this.renderer.render(delta);
        // Each request flag is cleared after it is acted on, so the action runs once per request.
        if((this.model.isOptionsRequested())) {
        	game.openOptions();
        	model.setOptionsRequested(false);
        }
        
        if((this.model.isRulesRequested())) {
        	game.openRules();
        	model.setRulesRequested(false);
        }
        
          boolean b = Settings.enabled;
          if((this.model.isNewDeal())) {
            // load an interstitial on the first deal, then show one every interstitialInterval deals
            if(Settings.gamesStarted == 0) {
            	game.loadInterstitial();
            	model.setInterstitialRequested(true);
            }
            else {
              // With an interval of 30, it shows at deals 30, 60 and 90; deal 0 loads one
              // instead.
              if(Settings.gamesStarted % Settings.interstitialInterval == 0 && Settings.gamesStarted > 0) {
            	game.interstitial.show();
              	model.setInterstitialRequested(false);
              }
            }
            this.elapsed = 0.0f;
            model.clearNewDeal(false);
          }
          else {
            this.elapsed += delta;
            // elapsed is not reset here; once it reaches 5 with no interstitial requested, one is loaded
            // and the flag stops further loads until one is shown.
            if(this.elapsed >= 5f && !model.isInterstitialRequested()) {
              game.loadInterstitial();
              model.setInterstitialRequested(true);
            } 
          }
          boolean b2 = Settings.enabled;
        }
}
