/*
 * The constructor cuts every sprite sheet into regions, makes the fonts and sounds, then loads
 * each option from the preferences through its setter, which also fills the derived fields.
 * Options are mirrored in public fields, while statistics live only in the preferences and are
 * read afresh on each get.
 */
package com.solitaire.canfield.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Everything the table, its renderer and the widgets share: sizes (screenWidth/Height is the
 * device, worldWidth/Height the virtual table), options, art, fonts, sounds and the statistics
 * kept in libGDX preferences.
 */
public final class GameContext {
    public float screenWidth;
    public float screenHeight;
    public float worldWidth = 360f;
    public float worldHeight = 640f;
    public float cardGap = 2.5f;
    /**
     * Six card columns and five gaps fill the 360-unit width: (360 - 12.5) / 6 is about 57.92, and
     * the height is 1.5 times that, about 86.875.
     */
    public float cardWidth = (360f - 2.5f * 5f) / 6f;
    public float cardHeight = cardWidth * 1.5f;
    public float closedSpacing = 0.1f;
    public float moveTime = 0.2f;
    public float flipSpeed = 260f;
    public float slideDuration = 1.5f;
    /**
     * One fan factor per pile, as a fraction of cardHeight; Board uses the first for dragged
     * stacks.
     */
    public float[] pileSpacing = {0.35f, 0.35f, 0.35f, 0.35f, 0.35f, 0.35f};

    public int layoutMode;
    public int hudLayout;
    public int panelStyle = 1;
    public int deckStyle;
    public int cardBackIndex;
    public int backgroundIndex;
    public int choice;
    public int difficulty;
    public int speed;
    public int type;
    public int scoringMode;

    public boolean drawThree;
    public boolean soundEnabled;
    public boolean foundationDrag;
    public boolean autoFillTableau;
    public boolean noScoringMode;
    public boolean highlightEnabled;
    public boolean showMoney = true;
    public boolean showMoves = true;
    public boolean showTime = true;
    /**
     * Set by the first Back press on the table; Board quits when it is already set.
     */
    public boolean showExitMessage;

    public Array<TextureRegion> cardFaces = new Array<>();
    public TextureRegion[] cardBacks;
    public TextureRegion[] backgrounds;
    public TextureRegion[] foundationIcons;
    public TextureRegion emptySlot, filledSlot, hudBar, moneyIcon, movesIcon, timeIcon, highlight;
    public TextureRegion stockTexture, undoTexture, yesTexture, noTexture, aboutTexture;
    public TextureRegion fillTexture, outlineTexture, shadowTexture, dividerTexture, buttonTexture, buttonPressedTexture;
    public TextureRegion underline, boxTexture, bannerTexture;
    public TextureRegion firstButtonTexture, secondButtonTexture, thirdButtonTexture, fourthButtonTexture,
            fifthButtonTexture, sixthButtonTexture, seventhButtonTexture;

    public BitmapFont mainFont, shadowFont, titleFont, menuFont, congratsFont, wonFont, scoreFont, labelFont;
    public GlyphLayout movesLayout = new GlyphLayout();
    public GlyphLayout timeLayout = new GlyphLayout();

    public Sound[] moveSounds;
    public Sound[] flipSounds;
    public Sound[] dealSounds;

    /**
     * Assigned before the options are loaded, since every setter writes back to it.
     */
    private final Preferences prefs;

    public GameContext(float screenWidth, float screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        prefs = Gdx.app.getPreferences("canfield");
        // Sheets are cut into regions flipped for the y-down camera.
        TextureRegion[][] faces = sheet("faces", 4, 13);
        for (int id = 0; id < 52; id++) {
            // The faces sheet is 4 columns by 13 rows and split returns rows first, so id / 4
            // picks the row and id % 4 the column; id 5 is row 1, column 1.
            cardFaces.add(faces[id / 4][id % 4]);
        }
        // Single-row sheets are taken as their row 0; the buttons sheet is one column, so there
        // each region is b[i][0].
        cardBacks = sheet("backs", 4, 1)[0];
        backgrounds = sheet("tables", 3, 1)[0];
        foundationIcons = sheet("ranks", 13, 1)[0];
        TextureRegion[] ui = sheet("ui", 16, 1)[0];
        emptySlot = ui[0];
        filledSlot = ui[1];
        hudBar = ui[2];
        highlight = ui[3];
        fillTexture = ui[4];
        outlineTexture = ui[5];
        shadowTexture = ui[6];
        dividerTexture = ui[7];
        buttonTexture = ui[8];
        buttonPressedTexture = ui[9];
        underline = ui[10];
        boxTexture = ui[11];
        bannerTexture = ui[12];
        moneyIcon = ui[13];
        movesIcon = ui[14];
        timeIcon = ui[15];
        TextureRegion[][] b = sheet("buttons", 1, 4);
        stockTexture = b[0][0];
        undoTexture = b[1][0];
        yesTexture = b[2][0];
        noTexture = b[3][0];
        aboutTexture = sheet("about", 1, 1)[0][0];
        TextureRegion[] menu = sheet("menu", 7, 1)[0];
        firstButtonTexture = menu[0];
        secondButtonTexture = menu[1];
        thirdButtonTexture = menu[2];
        fourthButtonTexture = menu[3];
        fifthButtonTexture = menu[4];
        sixthButtonTexture = menu[5];
        seventhButtonTexture = menu[6];
        // Each font is its own BitmapFont from the same file, so a scale or colour set on one does
        // not change the others.
        mainFont = font();
        shadowFont = font();
        titleFont = font();
        menuFont = font();
        congratsFont = font();
        wonFont = font();
        scoreFont = font();
        labelFont = font();
        Sound move = Gdx.audio.newSound(Gdx.files.internal("data/sfx/move.wav"));
        Sound flip = Gdx.audio.newSound(Gdx.files.internal("data/sfx/flip.wav"));
        Sound deal = Gdx.audio.newSound(Gdx.files.internal("data/sfx/deal.wav"));
        // The arrays repeat one Sound per kind, so any index plays the same clip.
        moveSounds = new Sound[] {move, move, move};
        flipSounds = new Sound[] {flip, flip, flip};
        dealSounds = new Sound[] {deal, deal};
        // Loading goes through the setters so the derived fields are filled, which also writes
        // each value back and flushes it.
        setChoice(prefs.getInteger("choice", 1));
        setDifficulty(prefs.getInteger("difficulty", 1));
        setSpeed(prefs.getInteger("speed", 1));
        setType(prefs.getInteger("type", 0));
        setScoringMode(prefs.getInteger("scoringMode", 0));
        setHints(prefs.getBoolean("hints", true));
        setOption1(prefs.getBoolean("option1", false));
        setOption2(prefs.getBoolean("option2", false));
        setOption3(prefs.getBoolean("option3", false));
        setOption4(prefs.getBoolean("option4", true));
        setOption5(prefs.getBoolean("option5", true));
        setOption6(prefs.getBoolean("option6", true));
        setOption7(prefs.getBoolean("option7", false));
        setOption8(prefs.getBoolean("option8", false));
    }

    private static TextureRegion[][] sheet(String name, int columns, int rows) {
        Texture texture = new Texture(Gdx.files.internal("data/tex/" + name + ".png"));
        // The ui and tables sheets use Nearest filtering, all others Linear.
        Texture.TextureFilter filter = name.equals("ui") || name.equals("tables") ? Texture.TextureFilter.Nearest : Texture.TextureFilter.Linear;
        texture.setFilter(filter, filter);
        // Cell size is the texture size divided by the grid, rounded down by integer division;
        // leftover pixels at the right or bottom fall in no region.
        TextureRegion[][] grid = TextureRegion.split(texture, texture.getWidth() / columns, texture.getHeight() / rows);
        for (TextureRegion[] row : grid) {
            for (TextureRegion region : row) {
                region.flip(false, true);
            }
        }
        return grid;
    }

    private static BitmapFont font() {
        BitmapFont font = new BitmapFont(Gdx.files.internal("data/tex/font.fnt"));
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return font;
    }

    // Options (written by the options screen, kept in the preferences)

    public void setChoice(int choice) {
        this.choice = choice;
        // Only choice 2 turns on drawThree; every other value, including the default 1, leaves it
        // off. Like every setter, it flushes at once, so each change is written immediately.
        drawThree = choice == 2;
        prefs.putInteger("choice", choice).flush();
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
        // Clamped into the three backgrounds: difficulty 1 gives 0, 3 gives 2, and 0 or 5 give 0
        // and 2.
        backgroundIndex = Math.max(0, Math.min(2, difficulty - 1));
        prefs.putInteger("difficulty", difficulty).flush();
    }

    public void setSpeed(int speed) {
        this.speed = speed;
        prefs.putInteger("speed", speed).flush();
    }

    public void setType(int type) {
        this.type = type;
        // Clamped to the four card backs, 0 to 3; type 7 gives 3.
        cardBackIndex = Math.max(0, Math.min(3, type));
        prefs.putInteger("type", type).flush();
    }

    public void setScoringMode(int scoringMode) {
        this.scoringMode = scoringMode;
        // Only mode 1 turns scoring off.
        noScoringMode = scoringMode == 1;
        prefs.putInteger("scoringMode", scoringMode).flush();
    }

    public void setHints(boolean hints) {
        highlightEnabled = hints;
        prefs.putBoolean("hints", hints).flush();
    }

    public void setOption1(boolean on) {
        soundEnabled = on;
        prefs.putBoolean("option1", on).flush();
    }

    public void setOption2(boolean on) {
        foundationDrag = on;
        prefs.putBoolean("option2", on).flush();
    }

    public void setOption3(boolean on) {
        autoFillTableau = on;
        prefs.putBoolean("option3", on).flush();
    }

    public void setOption4(boolean on) {
        showMoney = on;
        prefs.putBoolean("option4", on).flush();
    }

    public void setOption5(boolean on) {
        showMoves = on;
        prefs.putBoolean("option5", on).flush();
    }

    public void setOption6(boolean on) {
        showTime = on;
        prefs.putBoolean("option6", on).flush();
    }

    public void setOption7(boolean on) {
        // The two layout options are stored as booleans but exposed as 0 or 1 ints.
        hudLayout = on ? 1 : 0;
        prefs.putBoolean("option7", on).flush();
    }

    public void setOption8(boolean on) {
        layoutMode = on ? 1 : 0;
        prefs.putBoolean("option8", on).flush();
    }

    // Statistics

    public int getGamesPlayed() {
        // Statistics have no fields here; each get reads the preferences, so a set is seen at once
        // by the next get.
        return prefs.getInteger("gamesPlayed", 0);
    }

    public void setGamesPlayed(int value) {
        prefs.putInteger("gamesPlayed", value).flush();
    }

    public int getGamesWon() {
        return prefs.getInteger("gamesWon", 0);
    }

    public void setGamesWon(int value) {
        prefs.putInteger("gamesWon", value).flush();
    }

    public int getStreak() {
        return prefs.getInteger("streak", 0);
    }

    public void increaseStreak() {
        prefs.putInteger("streak", getStreak() + 1).flush();
    }

    public void resetStreak() {
        prefs.putInteger("streak", 0).flush();
    }

    /** Keeps the longest streak of wins. */
    public void recordWin() {
        // Reads the stored streak, so the current win counts only if increaseStreak ran first;
        // resetStreak leaves this best value alone.
        prefs.putInteger("bestStreak", Math.max(getStreak(), prefs.getInteger("bestStreak", 0))).flush();
    }

    public int getBestScore() {
        return prefs.getInteger("bestScore", 0);
    }

    public void setBestScore(int value) {
        prefs.putInteger("bestScore", value).flush();
    }

    /** In seconds; with no win yet it is larger than any game. */
    public int getBestTime() {
        // ScoreBoard shows Integer.MAX_VALUE as a dash.
        return prefs.getInteger("bestTime", Integer.MAX_VALUE);
    }

    public void setBestTime(int value) {
        prefs.putInteger("bestTime", value).flush();
    }

    public int getPlayTime() {
        return prefs.getInteger("playTime", 0);
    }

    public void setPlayTime(int value) {
        prefs.putInteger("playTime", value).flush();
    }

    /** Number of the next random deal that is written out when won. */
    public int getDealId() {
        return prefs.getInteger("dealId", 1);
    }

    public void storeDealId(int dealId) {
        // Stores the number after the one given, so storeDealId(7) makes getDealId return 8; with
        // nothing stored it returns 1.
        prefs.putInteger("dealId", dealId + 1).flush();
    }
}
