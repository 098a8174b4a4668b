/*
 * Builds the whole options page once, in the constructor: a scroll pane of check boxes seeded from
 * the game's GameContext, plus four dialogs and the buttons that open them, all on one scene2d
 * Stage. Click listeners in this package receive the screen and work through its package-visible
 * fields, such as settings, stage and the option flags and boxes. show() routes touches to the
 * stage, and render() clears, updates and draws it each frame. After drawing, render() also acts
 * on the flag that setShowAbout sets by calling game.openRules() once per request.
 */
package com.b.a.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.solitaire.canfield.Game;
import com.solitaire.canfield.core.GameContext;

/**
 * Options page, opened from the table's menu: draw count, table colour, deal speed, card back,
 * scoring, hints, and in the settings dialog the eight switches. Help, info and result dialogs;
 * "Done" goes back to the table.
 */
public final class OptionsScreen extends ScreenAdapter {
    private final Game game;
    /**
     * The game's shared context. The constructor reads the screen size and every option from it
     * once, so the boxes show the values current at construction.
     */
    final GameContext settings;
    final Stage stage;
    final float screenWidth;
    final float screenHeight;
    private final FitViewport viewport;
    private final Skin skin;
    boolean choiceChanged;
    boolean hintsEnabled;
    /**
     * Working copies of the hint and switch settings, seeded from settings in the constructor;
     * option7 and option8 are true only when hudLayout or layoutMode is 1.
     */
    boolean option1, option2, option3, option4, option5, option6, option7, option8;
    /**
     * Set only through setShowAbout and cleared by render() before it opens the rules.
     */
    private boolean showAbout;
    CheckBox choiceOneCheckBox, choiceTwoCheckBox, easyCheckBox, normalCheckBox, hardCheckBox, fastCheckBox, slowCheckBox;
    CheckBox hintsCheckBox, typeZeroCheckBox, typeOneCheckBox, typeTwoCheckBox, typeThreeCheckBox, standardBox;
    CheckBox option1Box, option2Box, option3Box, option4Box, option5Box, option6Box, option7Box, option8Box;

    public OptionsScreen(Game game) {
        this.game = game;
        this.settings = game.context;
        this.screenWidth = settings.screenWidth;
        this.screenHeight = settings.screenHeight;
        this.viewport = new FitViewport(screenWidth, screenHeight);
        this.stage = new Stage(viewport);
        this.skin = new Skin(Gdx.files.internal("data/tex/uiskin.json"));
        // Scales the font by the virtual width against 1600: a width of 800 halves the default
        // font, and 2400 enlarges it 1.5 times.
        skin.getFont("default-font").getData().setScale(screenWidth / 1600f);

        Table page = new Table().top();
        page.defaults().left().pad(4f);
        page.add(new Label("Options", skin)).colspan(2).center().padTop(20f).padBottom(12f).row();
        choiceOneCheckBox = box(page, "Draw one card", settings.choice == 1, new ChoiceOneListener(this));
        choiceTwoCheckBox = box(page, "Draw three cards", settings.choice == 2, new ChoiceTwoListener(this));
        // The group allows at most one checked box, and clicking the checked one doesn't clear it.
        // It isn't kept in a field, but each box refers to it, which keeps the grouping in effect.
        new ButtonGroup<>(choiceOneCheckBox, choiceTwoCheckBox);
        easyCheckBox = box(page, "Green table", settings.difficulty == 1, new DifficultyEasyListener(this));
        normalCheckBox = box(page, "Blue table", settings.difficulty == 2, new DifficultyNormalListener(this));
        hardCheckBox = box(page, "Red table", settings.difficulty == 3, new DifficultyHardListener(this));
        new ButtonGroup<>(easyCheckBox, normalCheckBox, hardCheckBox);
        fastCheckBox = box(page, "Fast deal", settings.speed == 1, new SpeedFastListener(this));
        // Speed is stored as 1 for fast and 0 for slow.
        slowCheckBox = box(page, "Slow deal", settings.speed == 0, new SpeedSlowListener(this));
        new ButtonGroup<>(fastCheckBox, slowCheckBox);
        typeZeroCheckBox = box(page, "Blue backs", settings.type == 0, new TypeZeroListener(this));
        typeOneCheckBox = box(page, "Red backs", settings.type == 1, new TypeOneListener(this));
        typeTwoCheckBox = box(page, "Green backs", settings.type == 2, new TypeTwoListener(this));
        typeThreeCheckBox = box(page, "Purple backs", settings.type == 3, new TypeThreeListener(this));
        new ButtonGroup<>(typeZeroCheckBox, typeOneCheckBox, typeTwoCheckBox, typeThreeCheckBox);
        // A single box: checked means scoringMode 0, and unchecked stands for the other mode its
        // label names.
        standardBox = box(page, "Standard scoring (off: Vegas)", settings.scoringMode == 0, new ScoringModeListener(this));
        hintsEnabled = settings.highlightEnabled;
        hintsCheckBox = box(page, "Dim cards that cannot move", hintsEnabled, new ToggleHintsListener(this));

        // Built now but not shown; it is passed to OpenSettingsDialogListener below and gets its
        // Close button through closeButton.
        Dialog settingsDialog = new Dialog("Settings", skin);
        Table switches = settingsDialog.getContentTable();
        switches.defaults().left().pad(2f);
        option1 = settings.soundEnabled;
        option1Box = box(switches, "Sound", option1, new FirstOptionListener(this));
        option2 = settings.foundationDrag;
        option2Box = box(switches, "Cards back from foundations", option2, new SecondOptionListener(this));
        option3 = settings.autoFillTableau;
        option3Box = box(switches, "Reserve fills empty columns", option3, new ThirdOptionListener(this));
        option4 = settings.showMoney;
        option4Box = box(switches, "Show score", option4, new FourthOptionListener(this));
        option5 = settings.showMoves;
        option5Box = box(switches, "Show moves", option5, new FifthOptionListener(this));
        option6 = settings.showTime;
        option6Box = box(switches, "Show time", option6, new SixthOptionListener(this));
        option7 = settings.hudLayout == 1;
        option7Box = box(switches, "Score bar at the top", option7, new SeventhOptionListener(this));
        option8 = settings.layoutMode == 1;
        option8Box = box(switches, "Longer columns", option8, new EighthOptionListener(this));
        closeButton(settingsDialog, new CloseSettingsDialogListener(this, settingsDialog));

        Dialog helpDialog = textDialog("Help", "Tap the stock to draw. Tap a card to send it to a pile that takes it, or drag it there. "
                + "Build down in alternate colours on the tableau and up in suit on the foundations, starting at the base card's rank.");
        closeButton(helpDialog, new CloseHelpDialogListener(this, helpDialog));
        Dialog infoDialog = textDialog("Info", "Canfield Solitaire.");
        TextButton about = new TextButton("Rules", skin);
        about.addListener(new ShowAboutListener(this));
        infoDialog.getButtonTable().add(about);
        closeButton(infoDialog, new CloseInfoDialogListener(this, infoDialog));
        // The statistics are read once, here, so the text keeps these numbers for as long as this
        // screen exists.
        Dialog resultDialog = textDialog("Result", "Games played: " + settings.getGamesPlayed() + "\nGames won: " + settings.getGamesWon()
                + "\nStreak: " + settings.getStreak() + "\nBest score: " + settings.getBestScore());
        closeButton(resultDialog, new CloseResultDialogListener(this, resultDialog));

        Table buttons = new Table();
        button(buttons, "Settings", new OpenSettingsDialogListener(this, settingsDialog));
        button(buttons, "Help", new OpenHelpDialogListener(this, helpDialog));
        button(buttons, "Info", new OpenInfoDialogListener(this, infoDialog));
        button(buttons, "Result", new OpenResultDialogListener(this, resultDialog));
        page.add(buttons).colspan(2).center().padTop(12f).row();
        TextButton done = new TextButton("Done", skin);
        // Done is the only control handled inline; it calls game.startGame() on the game this
        // screen was built with.
        done.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                OptionsScreen.this.game.startGame();
            }
        });
        // Sized from the width alone: on a view 1600 wide, the button is 800 by 192.
        page.add(done).colspan(2).center().size(screenWidth * 0.5f, screenWidth * 0.12f).row();

        // The page scrolls inside a root table that fills the stage, so options past the view
        // height stay reachable.
        ScrollPane pane = new ScrollPane(page);
        Table root = new Table();
        root.setFillParent(true);
        root.add(pane).fill().expand();
        stage.addActor(root);
    }

    /**
     * A hook for listeners in this package; render() acts on the flag on the next frame.
     */
    static void setShowAbout(OptionsScreen screen, boolean show) {
        screen.showAbout = show;
    }

    private CheckBox box(Table table, String text, boolean checked, ClickListener listener) {
        // The leading space separates the label from the check mark. setChecked comes before
        // addListener, and a ClickListener reacts only to clicks anyway, so seeding the state runs
        // no listener.
        CheckBox box = new CheckBox(" " + text, skin);
        box.setChecked(checked);
        box.addListener(listener);
        // colspan(2) and row() give each box a full row of its own.
        table.add(box).colspan(2).row();
        return box;
    }

    private Dialog textDialog(String title, String text) {
        Dialog dialog = new Dialog(title, skin);
        Label label = new Label(text, skin);
        label.setWrap(true);
        // Wrapping needs a width, so the label gets 55% of the virtual width.
        dialog.getContentTable().add(label).width(screenWidth * 0.55f);
        return dialog;
    }

    private void closeButton(Dialog dialog, ClickListener listener) {
        TextButton close = new TextButton("Close", skin);
        close.addListener(listener);
        dialog.getButtonTable().add(close);
    }

    private void button(Table table, String text, ClickListener listener) {
        TextButton button = new TextButton(text, skin);
        button.addListener(listener);
        table.add(button).pad(3f);
    }

    @Override
    public void show() {
        // Without this the stage gets no input, and none of the controls respond.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height) {
        // true centres the camera; FitViewport keeps the screenWidth by screenHeight aspect and
        // letterboxes the rest.
        viewport.update(width, height, true);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        // Clears to opaque black each frame, before the stage advances its actions by delta and
        // draws.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
        if (showAbout) {
            // Cleared before openRules so the rules open once per request, and checked after draw
            // so this frame finishes first.
            showAbout = false;
            game.openRules();
        }
    }
}
