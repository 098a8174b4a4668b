/*
 * Builds a scrollable scene2d help page for Canfield: the constructor stacks a heading, an about
 * image and five titled text sections plus a Done button into one master table, wrapped in a
 * ScrollPane that fills the stage. The Done button's DoneListener only raises pendingStart; render
 * draws the stage and then calls game.startGame and clears the flag, so startGame runs from the
 * render loop rather than inside the touch handler. show hands input to the stage, and resize
 * refits the FitViewport without rebuilding the layout.
 */
package com.b.a.menu;

import com.solitaire.canfield.Game;
import com.solitaire.canfield.core.GameContext;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class InfoScreen extends com.badlogic.gdx.ScreenAdapter {
	private Game game;
    private GameContext settings;
    /**
     * Virtual world size read once from settings; every column width, image size and button size
     * below is a fraction of width, so the layout scales with it.
     */
    private float width;
    private float height;
    /**
     * FitViewport keeps the virtual width-by-height aspect ratio and letterboxes any extra screen
     * space.
     */
    private com.badlogic.gdx.utils.viewport.Viewport viewport;
    private Skin skin;
    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    /**
     * Body strings are shown as they stand in wrapped labels; the \n sequences give line and
     * paragraph breaks inside each label.
     */
    private String introText = "Canfield Solitaire is a card game played with a single deck of 52 playing cards. The board layout consists of 4 tableau piles and 4 foundation piles, aswell as a reserve pile.\nAfter the game started, 1 card is dealt to each of the tableau piles. To form the reserve, 13 cards are dealt next to the right-most tableau pile with only the last card beeing turned face up. Finally 1 single card is dealt to one of the foundation piles, this card is the foundation base card (It will change from game to game). The 34 remaining cards are dealt face down to form the stock pile.\n\n";
    private String winText = "The aim of the game is to move all 3 remaining cards of the same rank as the base card to the foundation piles and build each up in suit until they contain 13 cards each.";
    private String howToPlayText = "Turn cards face-up from the stock-pile onto the waste-pile. The top card of the waste-pile may be played onto one of the 4 tableau-piles or directly to one of the 4 foundation-piles. The top card of each tableau-pile is available for play onto the foundation-piles or another tableau-pile. Cards within the tableau may be placed down in sequence and alternating color. A sequence of cards may also be shifted from one tableau-pile to another. If one of the tableau-piles is empty it may be filled with any card. The game ends when either all foundation-piles are filled (You win) or when no more moves are possible (You Loose).";
    private String scoringText = "Standard Scoring is turned on by default, the rules are as follows:\n\nWaste to tableau = +5 Points\nWaste to foundation = +10 Points\nTableau to foundation = +10 Points\nFoundation to tableau = -15 Points\nRecycle Stock = -100 Points\nUndo move = -50 Points";
    private String vegasText = "Vegas Scoring can be enabled in the option menu. Vegas Scoring rules are as follows:\n\nYou start with -52 Points, -1 Point for every card in the deck. You get +5 Points for every card you shift to the foundation-piles. You must move atleast 12 cards to the foundations to get a score above 0. The maximum score is 108.";
    /**
     * Package-private so DoneListener can set it; render resets it to false right after calling
     * startGame, so one press starts the game once.
     */
    boolean pendingStart;
    
    public InfoScreen(Game game) {
		this.game = game;
		this.settings = game.context;
        this.width = settings.screenWidth;
        this.height = settings.screenHeight;
        this.viewport = new com.badlogic.gdx.utils.viewport.FitViewport(this.width, this.height);
        this.skin = new Skin(com.badlogic.gdx.Gdx.files.internal("data/tex/uiskin.json"));
        // Scales the skin's default font itself, so every label using it starts from 0.2, and each
        // later setFontScale multiplies that base.
        this.skin.getFont("default-font").getData().setScale(0.2f, 0.2f);        
        this.stage = new com.badlogic.gdx.scenes.scene2d.Stage(this.viewport);  
        
        Table masterTable = new Table().top();
        Table infoTitleTable = new Table();
        Label infoTitleLabel = new Label("Information", skin);
        // 1 is Align.center in libGDX, centering the heading text inside its cell.
        infoTitleLabel.setAlignment(1);
        // Heading scale is 0.2 × 1.8 = 0.36; section titles use 0.2 × 1.5 = 0.3 and body text 0.2
        // × 1.1 = 0.22.
        infoTitleLabel.setFontScale(skin.getFont("default-font").getScaleX() * 1.8f, skin.getFont("default-font").getScaleY() * 1.8f);
        // The heading sits 30 units below the top, followed by an empty full-width row 30 units
        // high as a spacer.
        infoTitleTable.add(infoTitleLabel).width(this.width).padTop(30);
        infoTitleTable.row().height(30);
        infoTitleTable.add().width(this.width);
        
        Table aboutTable = new Table();
        Label aboutLabel = new Label("About", skin);
        aboutLabel.setFontScale(skin.getFont("default-font").getScaleX() * 1.5f, skin.getFont("default-font").getScaleY() * 1.5f);
        // Each section uses three columns, a 5% gutter, 90% content and a 5% gutter, then a
        // 25-high spacer spanning all three; with a width of 480 that is 24, 432 and 24.
        aboutTable.add().width(this.width * 0.05f);
        aboutTable.add(aboutLabel).width(this.width * 0.9f);
        aboutTable.add().width(this.width * 0.05f);
        aboutTable.row().height(25);
        aboutTable.add().width(this.width).colspan(3);
        
        Table aboutImageTable = new Table();
        com.badlogic.gdx.graphics.g2d.TextureRegion aboutImage2 = new com.badlogic.gdx.graphics.g2d.TextureRegion(this.settings.aboutTexture);
        // Flips the region vertically, so the image shows the texture mirrored top to bottom.
        aboutImage2.flip(false, true);
        Image aboutImage = new Image(aboutImage2);
        aboutImageTable.add().width(this.width * 0.05f);
        // Both dimensions come from width, so the image keeps a 75:65 ratio whatever the screen
        // height.
        aboutImageTable.add(aboutImage).size(this.width * 0.75f, this.width * 0.65f);
        aboutImageTable.add().width(this.width * 0.05f);
        aboutImageTable.row().height(25);
        aboutImageTable.add().width(this.width).colspan(3);
        
        Table introTable = new Table();
        Label introLabel = new Label(this.introText, skin);
        // Wrapping makes the label break lines at its cell width of 0.9 × width; without it the
        // label's preferred width is the whole text on one line and it would overflow the page.
        introLabel.setWrap(true);
        introLabel.setFontScale(skin.getFont("default-font").getScaleX() * 1.1f, skin.getFont("default-font").getScaleY() * 1.1f);
        introTable.add().width(this.width * 0.05f);
        introTable.add(introLabel).width(this.width * 0.9f);
        introTable.add().width(this.width * 0.05f);
        introTable.row().height(25);
        introTable.add().width(this.width).colspan(3);

        Table winTitleTable = new Table();
        Label winTitleLabel = new Label("How to win?", skin);
        // Titles use the same wrapped 90% column as their body text, so headings and paragraphs
        // line up at the same left edge.
        winTitleLabel.setWrap(true);
        winTitleLabel.setFontScale(skin.getFont("default-font").getScaleX() * 1.5f, skin.getFont("default-font").getScaleY() * 1.5f);
        winTitleTable.add().width(this.width * 0.05f);
        winTitleTable.add(winTitleLabel).width(this.width * 0.9f);
        winTitleTable.add().width(this.width * 0.05f);
        winTitleTable.row().height(25);
        winTitleTable.add().width(this.width).colspan(3);
        
        Table winTable = new Table();
        Label winLabel = new Label(this.winText, skin);
        winLabel.setWrap(true);
        winLabel.setFontScale(skin.getFont("default-font").getScaleX() * 1.1f, skin.getFont("default-font").getScaleY() * 1.1f);
        winTable.add().width(this.width * 0.05f);
        winTable.add(winLabel).width(this.width * 0.9f);
        winTable.add().width(this.width * 0.05f);
        winTable.row().height(25);
        winTable.add().width(this.width).colspan(3);
        
        Table howTitleTable = new Table();
        Label howTitleLabel = new Label("How to play?", skin);
        howTitleLabel.setWrap(true);
        howTitleLabel.setFontScale(skin.getFont("default-font").getScaleX() * 1.5f, skin.getFont("default-font").getScaleY() * 1.5f);
        howTitleTable.add().width(this.width * 0.05f);
        howTitleTable.add(howTitleLabel).width(this.width * 0.9f);
        howTitleTable.add().width(this.width * 0.05f);
        howTitleTable.row().height(25);
        howTitleTable.add().width(this.width).colspan(3);

        Table howTable = new Table();
        Label howLabel = new Label(this.howToPlayText, skin);
        howLabel.setWrap(true);
        howLabel.setFontScale(skin.getFont("default-font").getScaleX() * 1.1f, skin.getFont("default-font").getScaleY() * 1.1f);
        howTable.add().width(this.width * 0.05f);
        howTable.add(howLabel).width(this.width * 0.9f);
        howTable.add().width(this.width * 0.05f);
        howTable.row().height(25);
        howTable.add().width(this.width).colspan(3);

        Table scoringTitleTable = new Table();
        Label scoringTitleLabel = new Label("Standard Scoring", skin);
        scoringTitleLabel.setWrap(true);
        scoringTitleLabel.setFontScale(skin.getFont("default-font").getScaleX() * 1.5f, skin.getFont("default-font").getScaleY() * 1.5f);
        scoringTitleTable.add().width(this.width * 0.05f);
        scoringTitleTable.add(scoringTitleLabel).width(this.width * 0.9f);
        scoringTitleTable.add().width(this.width * 0.05f);
        scoringTitleTable.row().height(25);
        scoringTitleTable.add().width(this.width).colspan(3);
        
        Table scoringTable = new Table();
        Label scoringLabel = new Label(this.scoringText, skin);
        scoringLabel.setWrap(true);
        scoringLabel.setFontScale(skin.getFont("default-font").getScaleX() * 1.1f, skin.getFont("default-font").getScaleY() * 1.1f);
        scoringTable.add().width(this.width * 0.05f);
        scoringTable.add(scoringLabel).width(this.width * 0.9f);
        scoringTable.add().width(this.width * 0.05f);
        scoringTable.row().height(25);
        scoringTable.add().width(this.width).colspan(3);
        
        Table vegasTitleTable = new Table();
        Label vegasTitleLabel = new Label("Vegas Scoring", skin);
        vegasTitleLabel.setWrap(true);
        vegasTitleLabel.setFontScale(skin.getFont("default-font").getScaleX() * 1.5f, skin.getFont("default-font").getScaleY() * 1.5f);
        vegasTitleTable.add().width(this.width * 0.05f);
        vegasTitleTable.add(vegasTitleLabel).width(this.width * 0.9f);
        vegasTitleTable.add().width(this.width * 0.05f);
        vegasTitleTable.row().height(25);
        vegasTitleTable.add().width(this.width).colspan(3);
        
        Table vegasTable = new Table();
        Label vegasLabel = new Label(this.vegasText, skin);
        vegasLabel.setWrap(true);
        vegasLabel.setFontScale(skin.getFont("default-font").getScaleX() * 1.1f, skin.getFont("default-font").getScaleY() * 1.1f);
        vegasTable.add().width(this.width * 0.05f);
        vegasTable.add(vegasLabel).width(this.width * 0.9f);
        vegasTable.add().width(this.width * 0.05f);
        vegasTable.row().height(25);
        vegasTable.add().width(this.width).colspan(3);
        
        Table doneTable = new Table();
		TextButton doneButton = new TextButton("Done", skin);
		doneButton.addListener(new DoneListener(this));
		// The button spans the full width and is 15% of width tall, 72 units for a width of 480,
		// followed by a 15-high spacer.
		doneTable.add(doneButton).size(this.width, this.width * 0.15f);
		doneTable.row().height(15);
		doneTable.add().width(this.width);

		// Each add is followed by row(), so every section takes its own row and the page reads top
		// to bottom in this order.
		masterTable.add(infoTitleTable);
		masterTable.row();
		masterTable.add(aboutTable);
		masterTable.row();
		masterTable.add(aboutImageTable);
		masterTable.row();
		masterTable.add(introTable);
		masterTable.row();
		masterTable.add(winTitleTable);
		masterTable.row();
		masterTable.add(winTable);
		masterTable.row();
		masterTable.add(howTitleTable);
		masterTable.row();
		masterTable.add(howTable);
		masterTable.row();
		masterTable.add(scoringTitleTable);
		masterTable.row();
		masterTable.add(scoringTable);
		masterTable.row();
		masterTable.add(vegasTitleTable);
		masterTable.row();
		masterTable.add(vegasTable);
		masterTable.row();
		masterTable.add(doneTable);
		masterTable.row();

		// The ScrollPane lets the master table grow taller than the viewport; the outer table
		// fills the stage and fill().expand() gives the pane all of that space.
		ScrollPane pane = new ScrollPane(masterTable);
		Table table = new Table();
		table.setFillParent(true);
		table.add(pane).fill().expand();
		// Disabling overscroll on both axes stops the content from being dragged past its top or
		// bottom edge.
		pane.setOverscroll(false, false);
		this.stage.addActor(table);
    }

    @Override
    public final void resize(int width, int height) {
        // Passing true re-centres the camera on the virtual area; the tables keep their
        // constructor sizes and the viewport only rescales them.
        this.viewport.update(width, height, true);
    }

    @Override
    public final void show() {
        // Input must be reassigned on each show because GameScreen.show points it at its Board;
        // without this, scrolling and the Done button would receive no touches.
        com.badlogic.gdx.Gdx.input.setInputProcessor(this.stage);
    }

    @Override
    public final void render(float delta) {
        // Clears to opaque-looking black with zero alpha before drawing, so no previous frame
        // remains behind the stage.
        com.badlogic.gdx.Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        com.badlogic.gdx.Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
        // act runs actor updates, including scroll motion, before draw renders them for this
        // frame.
        this.stage.act(delta);
        this.stage.draw();
        // Checked after drawing, so the frame in which Done was released is still rendered before
        // startGame; clearing the flag stops a second call on the next frame.
        if(pendingStart) {
        	game.startGame();
        	pendingStart = false;
        }
    }
}
