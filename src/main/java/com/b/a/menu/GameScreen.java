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
    private TableRenderer clock;
    private Board input;
    
    /**
     * The model comes first because the renderer and the board both take it, and the board also
     * needs the renderer's camera.
     */
    public GameScreen(Game game) {
		this.game = game;
		this.settings = game.context;
        this.model = new CanfieldTable(this.settings);
        this.clock = new TableRenderer(model);
        this.input = new Board(model, clock.getCamera());
        // A game is dealt only once all three parts are wired.
        this.model.newGame("Random");
    }
    
    public final void setSpeed(int speed) {
        this.model.setOrientation(speed);
        this.clock.resetCamera();
    }

    @Override
    public final void show() {
        com.badlogic.gdx.Gdx.input.setInputProcessor(input);
    }

    @Override
    public final void render(float delta) {
        // The model updates before it is drawn, so each frame shows the current state.
        this.model.update(delta);
        this.clock.render(delta);
        // Each request flag is cleared after it is acted on, so the action runs once per request.
        if((this.model.isAutoPlay())) {
        	game.autoPlay();
        	model.setAutoPlay(false);
        }
        
        if((this.model.isHintsEnabled())) {
        	game.hint();
        	model.setHintsEnabled(false);
        }
        
          boolean b = Settings.enabled;
          if((this.model.isPaused())) {
            // flash on the first tick, then play a sound every Settings.speed ticks
            if(Settings.gamesStarted == 0) {
            	game.flash();
            	model.setSoundOn(true);
            }
            else {
              // With a speed of 30, the sound plays at ticks 30, 60 and 90; tick 0 flashes
              // instead.
              if(Settings.gamesStarted % Settings.speed == 0 && Settings.gamesStarted > 0) {
            	game.sound.playSound();
              	model.setSoundOn(false);
              }
            }
            this.elapsed = 0.0f;
            model.clearPaused(false);
          }
          else {
            this.elapsed += delta;
            // elapsed is not reset here, so once it reaches 5 with sound off the flash repeats
            // every frame until a pause.
            if(this.elapsed >= 5f && !model.isSoundOn()) {
              game.flash();
              model.setSoundOn(true);
            } 
          }
          boolean b2 = Settings.enabled;
        }
}
