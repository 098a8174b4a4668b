/*
 * Runs one game of Canfield-style solitaire: 52 Card objects indexed by card id, pile lists that
 * hold those ids bottom-first, and a state machine that update(delta) advances once per frame.
 * Input enters through touchDown or selectAt. takeSelected lifts cards into selectedCards, and
 * release checks the drop with canDrop. It then starts a timed slide, a slide back or a shake, and
 * update finishes each one through finishMove, returnSelection or the moveKind branches. Player
 * moves, stock draws and recycles push a Snapshot of every pile first, and undo rebuilds all lists
 * from the newest one. Whenever play settles, updateMovableCards lifts and tests each candidate
 * run, marking cards movable and filling moveStack, which showHint cycles through; newGame deals a
 * random, file-based or repeated deal, and setOrientation recomputes every coordinate for the two
 * screen layouts.
 */
package com.calvenex.render;

import com.solitaire.canfield.core.GameContext;
import com.solitaire.canfield.core.Settings;
import com.b.a.menu.ScoreBoard;
import com.solitaire.canfield.model.Card;
import com.solitaire.canfield.model.CardSprite;
import com.solitaire.canfield.model.Move;
import com.solitaire.canfield.model.Snapshot;
import com.b.a.widget.ListPanel;
import com.b.a.widget.MenuButton;
import com.b.a.widget.SlideText;
import com.b.a.widget.SlidingMenu;
import com.b.a.widget.TabButton;
import com.b.a.widget.TextLabel;
import com.b.a.widget.ToggleOption;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/*
 * Pile ids: 1-4 tableau, 8-11 foundations, 12 stock, 13 waste, 20 reserve (kingPile).
 */
public final class CanfieldTable {
    /**
     * Top-left X and Y of the reserve column. Only setOrientation assigns them, so they stay 0
     * until it has run; undo and the deal code stack reserve cards downward from kingColumnY.
     */
    private float kingColumnX;
    private float kingColumnY;
    /**
     * Pile id of the current pick-up source, using the numbering in the class comment. selectAt
     * resets it to -10, which canDrop treats as no source. Many methods branch on it after the
     * cards have left the pile, so it must stay unchanged until the move has finished landing.
     */
    private int selectedTarget;
    /**
     * Destination pile id chosen by canDrop, or -10 when no drop area matched. It keeps its value
     * after canDrop returns, and release, finishMove and the move search read it to pick target
     * coordinates and lists.
     */
    private int hoverTarget;
    /**
     * List index of the lowest lifted card in a tableau or foundation pile; takeSelected lifts
     * everything from this index to the top. Waste and reserve picks leave it unchanged, since
     * only their top card can move.
     */
    private int selectedIndex;
    /**
     * These request flags are only written and read through their accessors.
     */
    private boolean optionsRequested;
    private boolean rulesRequested;
    private boolean tutorialShown;
    private boolean aiEnabled;
    private boolean confirmExit;
    /**
     * True from newGame until every deal sprite reports finished. While it is set, the clock and
     * the all-foundations check in update are skipped.
     */
    private boolean dealing;
    /**
     * Once true, update keeps stepping the two win popups each frame; newGame clears it.
     */
    private boolean showResult;
    private int drawCount;
    private int drawStep;
    /**
     * Selects which completion branch runs when the current animation ends: 2 a stock draw, 3 a
     * waste recycle, 4 a move onto a new pile through finishMove, 5 a slide back after an invalid
     * drag, 6 a shake after a tap with no target. finishMove stores 0 before a flip.
     */
    private int moveKind;
    /**
     * Length of the current animation. In MOVING it is in seconds, compared with moveElapsed that
     * grows by delta. In SHAKING moveElapsed grows by 1 per frame, so the 20 set there counts
     * frames.
     */
    private float moveDuration;
    private float moveElapsed;
    /**
     * Seconds spent in DRAW_DELAY. The delay ends at 0.12, when drawFromStock launches the card
     * that was just turned.
     */
    private float pauseElapsed;
    /**
     * dragging is set from outside through setDragging and decides whether release uses the
     * pointer position or the tap search. released is set by touchDown when a card was hit and
     * cleared when a move starts or ends.
     */
    private boolean dragging;
    private boolean released;
    private float dragStartX;
    private float dragStartY;
    /**
     * Offset from the pointer to the grabbed card's corner at touch time, so a dragged card keeps
     * its place relative to the finger instead of jumping to it. For a card at X 100 touched at X
     * 120 the offset is -20.
     */
    private float grabOffsetX;
    private float grabOffsetY;
    /**
     * Counts shake steps; its parity picks whether the cards step right or left.
     */
    private int shakeStep;
    /**
     * Score. Recycle and undo charges clamp it at 0. In noScoringMode it starts at -52.
     */
    private int money;
    private int moveCount;
    /**
     * Fraction of a second gathered toward the next whole-second tick of the clock.
     */
    private float secondTimer;
    /**
     * seconds wraps at 60 into minutes for the display. elapsedSeconds below keeps the running
     * total used for best time.
     */
    private int seconds;
    private int minutes;
    /**
     * Set only for random deals. When such a deal is won, update calls saveDeal to write its card
     * order before flagging the win.
     */
    private boolean shouldSave;
    /**
     * won is set in IDLE once every card is face up on the foundations. allFilled is set by the
     * clock block once each foundation holds 13 or more cards. update needs both before it records
     * the win.
     */
    private boolean won;
    private boolean allFilled;
    /**
     * Switches release to the second scoring table and stops recycle, undo and flip scoring.
     * newGame sets it from context.noScoringMode.
     */
    private boolean noScoring;
    /**
     * Set by showHint when no move was found, at the same time as it makes noMovesMessage visible.
     */
    public boolean noMoves;
    /**
     * Rank of the card dealt to the first foundation. canDrop lets an empty foundation accept only
     * this rank, and each foundation then climbs from it, wrapping from King to Ace.
     */
    public int baseRank;
    /**
     * setOrientation writes 0 here for layout 1.
     */
    public float spacing;
    /**
     * Current GameState constant that drives update. pause(true) copies it into previousState and
     * pause(false) copies it back.
     */
    private int state;
    private int previousState;
    /**
     * cards[id] is always the card whose id is id, because the constructor and every deal write
     * card j into slot j. Pile lists therefore store ids and index back into this array.
     */
    private Card[] cards = new Card[52];
    /**
     * Snapshots in push order, newest last. undo pops from the end and newGame empties the list.
     */
    private ArrayList<Snapshot> undoStack = new ArrayList<>();
    /**
     * Legal moves found by the last updateMovableCards pass, in the order tested; showHint cycles
     * through them.
     */
    private ArrayList<Move> moveStack = new ArrayList<>();
    /**
     * Each pile list holds card ids from bottom to top. The last element is the visible top card,
     * and index i of a tableau list is the i-th card down the fan.
     */
    private ArrayList<Integer> tableau1 = new ArrayList<>();
    private ArrayList<Integer> tableau2 = new ArrayList<>();
    private ArrayList<Integer> tableau3 = new ArrayList<>();
    private ArrayList<Integer> tableau4 = new ArrayList<>();
    private ArrayList<Integer> foundation1 = new ArrayList<>();
    private ArrayList<Integer> foundation2 = new ArrayList<>();
    private ArrayList<Integer> foundation3 = new ArrayList<>();
    private ArrayList<Integer> foundation4 = new ArrayList<>();
    private ArrayList<Integer> kingPile = new ArrayList<>();
    private ArrayList<Integer> stockPile = new ArrayList<>();
    private ArrayList<Integer> waste = new ArrayList<>();
    /**
     * Cards currently lifted, in bottom-to-top order. While here they belong to no pile list, and
     * saveSnapshot records only pile lists, so a snapshot taken now would leave them out.
     */
    ArrayList<Integer> selectedCards = new ArrayList<>();
    /**
     * Card ids in deal order: positions 0-3 go to the four tableau columns, 4 to the first
     * foundation, 5-17 to the reserve and 18-51 to the stock. Random and file deals build it,
     * redeal replays it, and saveDeal writes it out.
     */
    private ArrayList<Integer> savedDeal = new ArrayList<>();
    /**
     * Sprites that fly cards in during the deal. update counts the finished ones across all 52 to
     * end the dealing phase.
     */
    private CardSprite[] cardSprites = new CardSprite[52];
    /**
     * Pool of 32 sprites for hint animations; freeEffectSprite hands out the first idle one.
     */
    private CardSprite[] effectSprites = new CardSprite[32];
    /**
     * Index into moveStack of the hint last shown. showHint advances it before each display and
     * wraps it to 0.
     */
    private int stockIndex = 0;
    /**
     * foundationX holds each foundation's Y coordinate and foundationPileX its X coordinate; every
     * placement reads them in that pairing. tableauX holds the four column X positions.
     */
    float[] foundationX = new float[4];
    float[] foundationPileX = new float[4];
    float[] tableauX = new float[4];
    /**
     * Per-card velocities in units per second, indexed in step with selectedCards, so card
     * selectedCards.get(i) moves by moveSpeedX[i] each second. resetMotion zeroes all 100 slots.
     */
    private float[] moveSpeedX = new float[100];
    private float[] moveSpeedY = new float[100];
    private float[] moveBuffer = new float[100];
    private String moneyText = "";
    private String movesText = "";
    private String timeText = "";
    private boolean winRecorded = false;
    private boolean helpShown = false;
    private boolean winHandled = false;
    private boolean interstitialRequested = false;
    private boolean newDeal = false;
    /**
     * firstDeal stays true until the first newGame finishes. While it is true, the abandon penalty
     * and the started counter are skipped and the deal animation is jumped to its end.
     */
    private boolean firstDeal = true;
    /**
     * Total seconds of the current game, compared with the stored best time when a win is
     * recorded.
     */
    private int elapsedSeconds = 0;
    public GameContext context;
    public ScoreBoard scoreBoard;
    /**
     * Y of the first card of each tableau column; nextCardY returns it for an empty column.
     */
    float tableauY;
    /**
     * wasteX and wasteY are where the stock pile is stacked face down. foundationTargetX and
     * foundationTargetY are where drawn waste cards land.
     */
    public float wasteX;
    public float wasteY;
    private float foundationTargetX;
    private float foundationTargetY;
    private MenuButton stockButton;
    private MenuButton undoButton;
    private SlidingMenu sidebar;
    private ListPanel newGameMenu;
    /**
     * The exit and no-moves labels share one spot 100 units above the bottom edge and are shown by
     * setting their alpha.
     */
    public TextLabel exitMessage;
    public TextLabel noMovesMessage;
    public ListPanel exitMenu;
    public TabButton yesButton;
    public TabButton noButton;
    public ToggleOption signOutButton;
    public ToggleOption backButton;
    public SlideText congratsPopup;
    public SlideText wonPopup;
    /**
     * Wins counted this session. It is seeded from the stored streak and zeroed when a game is
     * abandoned.
     */
    private int gamesWon;

    /**
     * Builds an initial layout from the context's card size, creates all 52 cards, both sprite
     * pools and the on-screen controls. setOrientation later replaces these positions, and no
     * cards are dealt until newGame runs.
     */
    public CanfieldTable(GameContext context) {
        int i = 0;
        this.context = context;
        this.scoreBoard = new ScoreBoard(context);
        // Every foundation starts half a card height from the top; these values are used as Y
        // coordinates.
        this.foundationX[0] = (float) ((double) context.cardHeight * 0.5);
        this.foundationX[1] = (float) ((double) context.cardHeight * 0.5);
        this.foundationX[2] = (float) ((double) context.cardHeight * 0.5);
        this.foundationX[3] = (float) ((double) context.cardHeight * 0.5);
        this.foundationPileX[0] = 0.0F;
        this.foundationPileX[1] = context.cardWidth + 0.0F;
        this.foundationPileX[2] = context.cardWidth * 2.0F + 0.0F;
        this.foundationPileX[3] = context.cardWidth * 3.0F + 0.0F;
        // The tableau starts two card heights down (0.5 + 1.5). With a card height of 90 that is
        // 180, and the int cast drops any fraction.
        this.tableauY = (int) ((double) context.cardHeight * 0.5 + (double) context.cardHeight * 1.5);
        this.tableauX[0] = 0.0F;
        this.tableauX[1] = context.cardWidth + 0.0F + context.cardGap;
        this.tableauX[2] = context.cardWidth * 2.0F + 0.0F + context.cardGap * 2.0F;
        this.tableauX[3] = context.cardWidth * 3.0F + 0.0F + context.cardGap * 3.0F;
        // The stock sits above column 4 at foundation height, and the waste 1.15 card widths to
        // its right.
        this.wasteX = this.tableauX[3];
        this.wasteY = this.foundationX[0];
        this.foundationTargetX = (int) ((double) (this.tableauX[3] + 0.0F) + (double) context.cardWidth * 1.15);
        this.foundationTargetY = this.foundationX[0];
        // Each card gets id j here, so cards[j] matches its id. Rank and suit are only assigned
        // when a deal places the card.
        for (int j = 0; j < 52; j++) {
            this.cards[j] = new Card(0.0F, this.tableauY, context.cardWidth, context.cardHeight, j);
        }
        for (int j = 0; j < 52; j++) {
            this.cardSprites[j] = new CardSprite(context, context.cardWidth, context.cardHeight);
        }
        for (; i < 32; i++) {
            this.effectSprites[i] = new CardSprite(context, context.cardWidth, context.cardHeight);
        }
        // Buttons are 95 wide and centred with (worldWidth - 95) / 2; the stock button sits 35
        // units above the undo button.
        this.stockButton = new MenuButton(context.stockTexture, (context.worldWidth - 95.0F) / 2.0F, context.worldHeight - 85.0F, 95.0F, 35.0F);
        this.stockButton.setEnabled(true);
        this.undoButton = new MenuButton(context.undoTexture, (context.worldWidth - 95.0F) / 2.0F, context.worldHeight - 50.0F, 95.0F, 35.0F);
        this.sidebar = new SlidingMenu(context);
        this.newGameMenu = new ListPanel(context, "New Game", (context.worldWidth - 275.0F) / 2.0F, 60.0F, 275.0F, 65.0F);
        // The second string of each item is the key the menu reports when that item is chosen.
        this.newGameMenu.addItem("Random Deal", "NewGame_RandomDeal");
        this.newGameMenu.addItem("Winning Deal", "NewGame_WinningDeal");
        this.newGameMenu.addItem("Restart Deal", "Restart_Deal");
        this.newGameMenu.addItem("Cancel", "NewGame_Cancel");
        // Both labels start invisible. showHint reveals noMovesMessage; a first back press shows
        // exitMessage.
        this.exitMessage = new TextLabel(context, 0.0F, context.worldHeight - 100.0F, context.worldWidth, 50.0F, context.mainFont);
        this.exitMessage.setAlpha(0.0F);
        this.exitMessage.setText("Press again to exit...");
        this.noMovesMessage = new TextLabel(context, 0.0F, context.worldHeight - 100.0F, context.worldWidth, 50.0F, context.mainFont);
        this.noMovesMessage.setAlpha(0.0F);
        this.noMovesMessage.setText("No moves detected...");
        // The exit dialog is centred vertically in the space above a 130-unit band at the bottom.
        this.exitMenu = new ListPanel(context, "Exit?", (context.worldWidth - 275.0F) / 2.0F, (context.worldHeight - 130.0F) * 0.5F, 275.0F, 65.0F);
        this.exitMenu.addCompactItem("No", "No_Exit");
        this.exitMenu.addCompactItem("Yes", "Yes_Exit");
        // The yes button sits 10 units above the midpoint of the upper area and the no button 70
        // below it, so a 20-unit gap separates the two 60-unit buttons.
        this.yesButton = new TabButton(context.yesTexture, (context.worldWidth - 235.0F) * 0.5F, (context.worldHeight - 120.0F - 10.0F) * 0.5F - 10.0F, 235.0F, 60.0F);
        this.noButton = new TabButton(context.noTexture, (context.worldWidth - 235.0F) * 0.5F, (context.worldHeight - 120.0F - 10.0F) * 0.5F + 60.0F + 10.0F, 235.0F,
                60.0F);
        this.signOutButton = new ToggleOption(context, 0.0F, context.worldHeight - 130.0F, context.worldWidth, 50.0F, "Sign Out!");
        this.backButton = new ToggleOption(context, 0.0F, context.worldHeight - 130.0F + 50.0F + 10.0F, context.worldWidth, 50.0F, "Back");
        // The two popups are built with different offset values; update steps them only while
        // showResult is set.
        this.congratsPopup = new SlideText(context, context.congratsFont, -40.0F, 0.0F);
        this.congratsPopup.setText("Congratulations!");
        this.congratsPopup.reset();
        this.wonPopup = new SlideText(context, context.wonFont, 40.0F, 0.35F);
        this.wonPopup.reset();
        this.wonPopup.setText("You Won!");
        // Seeding the session win count from the stored streak makes the streak comparison at a
        // win start from the saved value.
        this.gamesWon = context.getStreak();
    }

    /**
     * Advances one frame. Nothing happens while PAUSED. Otherwise it steps the sidebar, deal
     * sprites, hint sprites, popups and clock, records a win once, and then runs only the branch
     * for the current state: IDLE checks for a win, FLIPPING turns a card, DRAW_DELAY waits,
     * MOVING slides the lifted cards and runs the moveKind ending, and SHAKING wiggles them.
     */
    public final void update(float delta) {
        if (state != GameState.PAUSED) {
            // The sidebar only needs stepping while it is open or mid-slide.
            if (sidebar.isOpen() || sidebar.isSliding()) {
                sidebar.update(delta);
            }
            // Counting finished sprites each frame ends the deal once all 52 report done; until
            // then the clock below is held.
            if (dealing) {
                int finished = 0;
                for (int i = 0; i < 52; i++) {
                    cardSprites[i].update(delta);
                    if (cardSprites[i].isFinished()) {
                        finished++;
                    }
                }
                if (finished >= 52) {
                    dealing = false;
                }
            }
            // Hint sprites run in every state, so a hint keeps flying even during other
            // animations.
            for (int i = 0; i < 32; i++) {
                effectSprites[i].update(delta);
            }
            if (showResult) {
                congratsPopup.update(delta);
                wonPopup.update(delta);
            }
            if (!allFilled && !dealing) {
                // secondTimer is reset to 0 rather than reduced by 1, so any excess past the
                // second is dropped; a 1.2 s frame still adds only one second.
                secondTimer += delta;
                if (secondTimer >= 1.0F) {
                    secondTimer = 0.0F;
                    seconds++;
                    elapsedSeconds++;
                    updateTimeText();
                    // Each 10-second mark adds 10 to the stored play time. 60 is checked before
                    // the wrap below, so every minute adds 60 in six steps.
                    if (seconds == 10 || seconds == 20 || seconds == 30 || seconds == 40 || seconds == 50 || seconds == 60) {
                        context.setPlayTime(context.getPlayTime() + 10);
                        scoreBoard.setPlayTime(context.getPlayTime());
                    }
                }
                // After the 60 tick, seconds wraps to 0 and minutes advances, and the text is
                // rebuilt so it shows 1:00 rather than 0:60.
                if (seconds >= 60) {
                    seconds = 0;
                    minutes++;
                    updateTimeText();
                }
                // Reaching 13 cards on every foundation stops the clock here; won is set
                // separately in the IDLE branch.
                if (foundation1.size() >= 13 && foundation2.size() >= 13 && foundation3.size() >= 13 && foundation4.size() >= 13) {
                    allFilled = true;
                }
            }
            // winHandled makes the stats below run once per game even though this check repeats
            // every frame; newGame clears it.
            if (won && allFilled) {
                if (!winHandled) {
                    winHandled = true;
                    gamesWon++;
                    // The stored streak grows only once the session win count reaches it, for
                    // example a stored streak of 3 with session wins going from 2 to 3.
                    if (gamesWon >= context.getStreak()) {
                        context.increaseStreak();
                    }
                    context.recordWin();
                    winRecorded = true;
                    // Best score keeps the highest money and best time keeps the lowest
                    // elapsedSeconds.
                    if (money > context.getBestScore()) {
                        context.setBestScore(money);
                    }
                    if (elapsedSeconds < context.getBestTime()) {
                        context.setBestTime(elapsedSeconds);
                    }
                    // Played and won counts rise together, and the score board is then refreshed
                    // from the stored values.
                    context.setGamesWon(context.getGamesWon() + 1);
                    context.setGamesPlayed(context.getGamesPlayed() + 1);
                    scoreBoard.setBestScore(context.getBestScore());
                    scoreBoard.setBestTime(context.getBestTime());
                    scoreBoard.setPlayTime(context.getPlayTime());
                    scoreBoard.setStreak(context.getStreak());
                    scoreBoard.setGamesPlayed(context.getGamesPlayed());
                    scoreBoard.setWinRate(context.getGamesPlayed(), context.getGamesWon());
                }
                // showResult stays set every frame while both conditions hold.
                showResult = true;
            }
            // IDLE is the only state where the win is detected, so a win is never flagged
            // mid-animation.
            if (state == GameState.IDLE) {
                if (!won) {
                    int faceUpCount = 0;
                    for (int i = 0; i < 52; i++) {
                        if (cards[i].isFaceUp()) {
                            faceUpCount++;
                        }
                    }
                    // A win needs every card face up, stock, waste, reserve and selection empty,
                    // and 13 cards on each foundation; 52 cards over four foundations means the
                    // whole deck.
                    if (faceUpCount == 52 && stockPile.size() == 0 && waste.size() == 0 && kingPile.size() == 0
                            && selectedCards.size() == 0 && foundation1.size() == 13 && foundation2.size() == 13
                            && foundation3.size() == 13 && foundation4.size() == 13) {
                        // A random deal is written out before won is set, so the file exists by
                        // the time the result shows.
                        if (shouldSave) {
                            saveDeal();
                        }
                        won = true;
                    }
                }
                // Once won, IDLE returns early every frame and the board is left untouched.
                if (won) {
                    return;
                }
            } else {
                // A flip shrinks the top card's width by flipSpeed per second while moving X right
                // by half that, so the card narrows about its centre. Once width passes 0 the card
                // turns face up and both shrink steps run each frame, so the mirrored half grows
                // twice as fast until width reaches -cardWidth, when width and X snap back. With
                // cardWidth 56, flipSpeed 260 and 60 frames a second, width hits 0 after about 13
                // frames and -56 about 6 frames later.
                if (state == GameState.FLIPPING) {
                    // Stock flips happen only in single-draw mode, since startFlip sends
                    // draw-three straight to drawFromStock. The card stays in stockPile while it
                    // turns, and DRAW_DELAY then launches it.
                    if (selectedTarget == 12) {
                        Card card = cards[stockPile.get(stockPile.size() - 1)];
                        card.setWidth(card.getWidth() - context.flipSpeed * delta);
                        card.setX(card.getX() + context.flipSpeed * 0.5F * delta);
                        if (card.getWidth() <= 0.0F) {
                            card.setFaceUp(true);
                            card.setFlipping(true);
                            card.setWidth(card.getWidth() - context.flipSpeed * delta);
                            card.setX(card.getX() + context.flipSpeed * 0.5F * delta);
                            if (card.getWidth() <= -context.cardWidth) {
                                // The card snaps back to the stock X so the following slide starts
                                // from a known spot.
                                card.setX(this.wasteX);
                                card.setWidth(context.cardWidth);
                                card.setFlipping(false);
                                pauseElapsed = 0.0F;
                                state = GameState.DRAW_DELAY;
                                // Returning here ends the frame, so DRAW_DELAY starts counting on
                                // the next one.
                                return;
                            }
                        }
                    } else if (selectedTarget == 20) {
                        Card card = cards[kingPile.get(kingPile.size() - 1)];
                        card.setWidth(card.getWidth() - context.flipSpeed * delta);
                        card.setX(card.getX() + context.flipSpeed * 0.5F * delta);
                        if (card.getWidth() <= 0.0F) {
                            card.setFaceUp(true);
                            card.setFlipping(true);
                            card.setWidth(card.getWidth() - context.flipSpeed * delta);
                            card.setX(card.getX() + context.flipSpeed * 0.5F * delta);
                            if (card.getWidth() <= -context.cardWidth) {
                                card.setX(kingColumnX);
                                card.setWidth(context.cardWidth);
                                card.setFlipping(false);
                                updateMovableCards();
                                state = GameState.IDLE;
                            }
                        }
                    } else {
                        // Tableau flips use the same animation on that column's top card and snap
                        // back to the column X.
                        switch (selectedTarget) {
                            case 1: {
                                Card card = cards[tableau1.get(tableau1.size() - 1)];
                                card.setWidth(card.getWidth() - context.flipSpeed * delta);
                                card.setX(card.getX() + context.flipSpeed * 0.5F * delta);
                                if (card.getWidth() <= 0.0F) {
                                    card.setFaceUp(true);
                                    card.setFlipping(true);
                                    card.setWidth(card.getWidth() - context.flipSpeed * delta);
                                    card.setX(card.getX() + context.flipSpeed * 0.5F * delta);
                                    if (card.getWidth() <= -context.cardWidth) {
                                        card.setX(tableauX[0]);
                                        card.setWidth(context.cardWidth);
                                        card.setFlipping(false);
                                        updateMovableCards();
                                        state = GameState.IDLE;
                                        return;
                                    }
                                }
                                break;
                            }
                            case 2: {
                                Card card = cards[tableau2.get(tableau2.size() - 1)];
                                card.setWidth(card.getWidth() - context.flipSpeed * delta);
                                card.setX(card.getX() + context.flipSpeed * 0.5F * delta);
                                if (card.getWidth() <= 0.0F) {
                                    card.setFaceUp(true);
                                    card.setFlipping(true);
                                    card.setWidth(card.getWidth() - context.flipSpeed * delta);
                                    card.setX(card.getX() + context.flipSpeed * 0.5F * delta);
                                    if (card.getWidth() <= -context.cardWidth) {
                                        card.setX(tableauX[1]);
                                        card.setWidth(context.cardWidth);
                                        card.setFlipping(false);
                                        updateMovableCards();
                                        state = GameState.IDLE;
                                        return;
                                    }
                                }
                                break;
                            }
                            case 3: {
                                Card card = cards[tableau3.get(tableau3.size() - 1)];
                                card.setWidth(card.getWidth() - context.flipSpeed * delta);
                                card.setX(card.getX() + context.flipSpeed * 0.5F * delta);
                                if (card.getWidth() <= 0.0F) {
                                    card.setFaceUp(true);
                                    card.setFlipping(true);
                                    card.setWidth(card.getWidth() - context.flipSpeed * delta);
                                    card.setX(card.getX() + context.flipSpeed * 0.5F * delta);
                                    if (card.getWidth() <= -context.cardWidth) {
                                        card.setX(tableauX[2]);
                                        card.setWidth(context.cardWidth);
                                        card.setFlipping(false);
                                        updateMovableCards();
                                        state = GameState.IDLE;
                                        return;
                                    }
                                }
                                break;
                            }
                            case 4: {
                                Card card = cards[tableau4.get(tableau4.size() - 1)];
                                card.setWidth(card.getWidth() - context.flipSpeed * delta);
                                card.setX(card.getX() + context.flipSpeed * 0.5F * delta);
                                if (card.getWidth() <= 0.0F) {
                                    card.setFaceUp(true);
                                    card.setFlipping(true);
                                    card.setWidth(card.getWidth() - context.flipSpeed * delta);
                                    card.setX(card.getX() + context.flipSpeed * 0.5F * delta);
                                    if (card.getWidth() <= -context.cardWidth) {
                                        card.setX(tableauX[3]);
                                        card.setWidth(context.cardWidth);
                                        card.setFlipping(false);
                                        updateMovableCards();
                                        state = GameState.IDLE;
                                        return;
                                    }
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // FLIPPING returns every frame, so no other state branch runs while a card
                    // turns.
                    return;
                }
                if (state == GameState.DRAW_DELAY) {
                    pauseElapsed += delta;
                    // After 0.12 s the turned stock card begins its slide to the waste.
                    if (pauseElapsed >= 0.12F) {
                        drawFromStock();
                        return;
                    }
                } else if (state == GameState.MOVING) {
                    // delta is capped at 0.15 s so one slow frame cannot carry the cards far past
                    // their targets.
                    if (delta >= 0.15F) {
                        delta = 0.15F;
                    }
                    moveElapsed += delta;
                    // Cards move in straight lines at the speeds set when the move began. Each
                    // speed is distance divided by the duration, so the cards reach their targets
                    // as moveElapsed reaches moveDuration, and the ending branch then snaps them
                    // to exact positions.
                    for (int i = 0; i < selectedCards.size(); i++) {
                        Card card = cards[selectedCards.get(i)];
                        card.setX(card.getX() + moveSpeedX[i] * delta);
                        card.setY(card.getY() + moveSpeedY[i] * delta);
                    }
                    if (moveElapsed >= moveDuration) {
                        // Completion of a stock draw. In draw-three mode, cards land one at a
                        // time. drawCount holds how many cards this draw takes (1-3,
                        // capped by the stock size), and drawStep counts which of them has just
                        // landed. Each landing lifts and launches the next stock card until
                        // drawStep reaches the total. With 2 stock cards, step 1 lands the first
                        // and launches the second, and step 2 ends the draw.
                        if (moveKind == 2) {
                            // Speeds are zeroed first so that only a card launched below has a
                            // non-zero speed.
                            resetMotion();
                            boolean finished;
                            if (context.drawThree) {
                                // Draw-three keeps the slower 0.35 s per card until the whole draw
                                // ends.
                                context.moveTime = 0.35F;
                                // The card that just landed joins the waste at the waste spot, and
                                // selectedCards is emptied before the next card is lifted.
                                for (int i = 0; i < selectedCards.size(); i++) {
                                    cards[selectedCards.get(i)].setX(foundationTargetX);
                                    cards[selectedCards.get(i)].setY(foundationTargetY);
                                    waste.add(selectedCards.get(i));
                                }
                                for (int i = selectedCards.size() - 1; i >= 0; i--) {
                                    selectedCards.remove(i);
                                }
                                // All stock cards share the stock X, so every card of a draw
                                // starts from the same X and only Y is read from the card.
                                float fromX = this.wasteX;
                                float toX = foundationTargetX;
                                if (drawCount == 3) {
                                    if (drawStep == 1) {
                                        // The next stock card turns face up as it is lifted; no
                                        // flip animation runs in draw-three mode.
                                        float fromY = cards[stockPile.get(stockPile.size() - 1)].getY();
                                        cards[stockPile.get(stockPile.size() - 1)].setFaceUp(true);
                                        selectedCards.add(stockPile.get(stockPile.size() - 1));
                                        stockPile.remove(stockPile.size() - 1);
                                        // Each waste card sits 1/5 unit higher than the one
                                        // beneath it, so the target rises one step for each waste
                                        // card plus one. With 4 waste cards it is
                                        // foundationTargetY - 1.0.
                                        float toY = foundationTargetY - (waste.size() + 1) / 5.0F;
                                        // Speed is (target - start) / moveTime. For a start Y of
                                        // 80, a target of 79 and 0.35 s, that is about -2.86 units
                                        // per second.
                                        moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                                        moveSpeedX[0] = -((fromX - toX) / context.moveTime);
                                        drawStep++;
                                        finished = false;
                                    } else if (drawStep == 2) {
                                        float fromY = cards[stockPile.get(stockPile.size() - 1)].getY();
                                        cards[stockPile.get(stockPile.size() - 1)].setFaceUp(true);
                                        selectedCards.add(stockPile.get(stockPile.size() - 1));
                                        stockPile.remove(stockPile.size() - 1);
                                        float toY = foundationTargetY - (waste.size() + 1) / 5.0F;
                                        moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                                        moveSpeedX[0] = -((fromX - toX) / context.moveTime);
                                        drawStep++;
                                        finished = false;
                                    } else if (drawStep == 3) {
                                        finished = true;
                                    } else {
                                        finished = false;
                                    }
                                } else if (drawCount == 2) {
                                    if (drawStep == 1) {
                                        float fromY = cards[stockPile.get(stockPile.size() - 1)].getY();
                                        cards[stockPile.get(stockPile.size() - 1)].setFaceUp(true);
                                        selectedCards.add(stockPile.get(stockPile.size() - 1));
                                        stockPile.remove(stockPile.size() - 1);
                                        float toY = foundationTargetY - (waste.size() + 1) / 5.0F;
                                        moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                                        moveSpeedX[0] = -((fromX - toX) / context.moveTime);
                                        drawStep++;
                                        finished = false;
                                    } else if (drawStep == 2) {
                                        finished = true;
                                    } else {
                                        finished = false;
                                    }
                                } else if (drawCount == 1) {
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            } else {
                                waste.add(selectedCards.get(0));
                                cards[waste.get(waste.size() - 1)].setX(foundationTargetX);
                                cards[waste.get(waste.size() - 1)].setY(foundationTargetY - waste.size() / 5.0F);
                                selectedCards.remove(0);
                                finished = true;
                            }
                            // Re-stacks every pile's Y from list order, so the new waste card
                            // matches the offsets layoutPiles always uses.
                            layoutPiles();
                            if (finished) {
                                // Restores the 0.2 s default that draw-three replaced.
                                context.moveTime = 0.2F;
                                resetMotion();
                                updateMovableCards();
                                state = GameState.IDLE;
                            } else {
                                // Another card was launched above, so the move timer restarts for
                                // it and a move sound plays.
                                if (context.soundEnabled) {
                                    context.moveSounds[randomInt(0, 2)].play();
                                }
                                moveKind = 2;
                                moveElapsed = 0.0F;
                                moveDuration = context.moveTime;
                                state = GameState.MOVING;
                            }
                        }
                        // At the end of a recycle, selectedCards still holds the old waste from
                        // bottom to top. Adding it in reverse makes the old waste top the stock
                        // bottom and the first waste card the new stock top, so the next pass
                        // draws in the same order as before. offset stacks each card 1/5 unit
                        // higher, matching layoutPiles.
                        if (moveKind == 3) {
                            int offset = 0;
                            for (int i = selectedCards.size() - 1; i >= 0; i--) {
                                cards[selectedCards.get(i)].setX(this.wasteX);
                                cards[selectedCards.get(i)].setY(wasteY - offset / 5.0F);
                                cards[selectedCards.get(i)].setFaceUp(false);
                                stockPile.add(selectedCards.get(i));
                                offset++;
                            }
                            for (int i = selectedCards.size() - 1; i >= 0; i--) {
                                selectedCards.remove(i);
                            }
                            resetMotion();
                            updateMovableCards();
                            state = GameState.IDLE;
                        }
                        // Moves onto a new pile end in finishMove, which also decides on a flip or
                        // a reserve refill.
                        if (moveKind == 4) {
                            finishMove();
                        }
                        // This is the slide back after an invalid drag. Cards rejoin their source
                        // pile in bottom-to-top order, and nextCardY is read before each add, so
                        // each card lands one spacing below the previous one.
                        if (moveKind == 5) {
                            for (int i = 0; i < selectedCards.size(); i++) {
                                if (selectedTarget == 13) {
                                    cards[selectedCards.get(i)].setX(foundationTargetX);
                                    cards[selectedCards.get(i)].setY(foundationTargetY - (waste.size() + 1) / 5.0F);
                                    waste.add(selectedCards.get(i));
                                }
                                if (selectedTarget == 20) {
                                    cards[selectedCards.get(i)].setX(kingColumnX);
                                    cards[selectedCards.get(i)].setY(nextCardY(20));
                                    kingPile.add(selectedCards.get(i));
                                }
                                if (selectedTarget == 1) {
                                    cards[selectedCards.get(i)].setX(tableauX[0]);
                                    cards[selectedCards.get(i)].setY(nextCardY(1));
                                    tableau1.add(selectedCards.get(i));
                                }
                                if (selectedTarget == 2) {
                                    cards[selectedCards.get(i)].setX(tableauX[1]);
                                    cards[selectedCards.get(i)].setY(nextCardY(2));
                                    tableau2.add(selectedCards.get(i));
                                }
                                if (selectedTarget == 3) {
                                    cards[selectedCards.get(i)].setX(tableauX[2]);
                                    cards[selectedCards.get(i)].setY(nextCardY(3));
                                    tableau3.add(selectedCards.get(i));
                                }
                                if (selectedTarget == 4) {
                                    cards[selectedCards.get(i)].setX(tableauX[3]);
                                    cards[selectedCards.get(i)].setY(nextCardY(4));
                                    tableau4.add(selectedCards.get(i));
                                }
                                if (selectedTarget == 8) {
                                    cards[selectedCards.get(i)].setX(foundationPileX[0]);
                                    cards[selectedCards.get(i)].setY(this.foundationX[0]);
                                    foundation1.add(selectedCards.get(i));
                                }
                                if (selectedTarget == 9) {
                                    cards[selectedCards.get(i)].setX(foundationPileX[1]);
                                    cards[selectedCards.get(i)].setY(this.foundationX[1]);
                                    foundation2.add(selectedCards.get(i));
                                }
                                if (selectedTarget == 10) {
                                    cards[selectedCards.get(i)].setX(foundationPileX[2]);
                                    cards[selectedCards.get(i)].setY(this.foundationX[2]);
                                    foundation3.add(selectedCards.get(i));
                                }
                                if (selectedTarget == 11) {
                                    cards[selectedCards.get(i)].setX(foundationPileX[3]);
                                    cards[selectedCards.get(i)].setY(this.foundationX[3]);
                                    foundation4.add(selectedCards.get(i));
                                }
                            }
                            // Removal runs from the end so the earlier indices stay valid.
                            for (int i = selectedCards.size() - 1; i >= 0; i--) {
                                selectedCards.remove(i);
                            }
                            resetMotion();
                            released = false;
                            dragging = false;
                            grabOffsetX = 0.0F;
                            grabOffsetY = 0.0F;
                            // layoutPiles then corrects tableau gaps under face-down cards.
                            layoutPiles();
                            state = GameState.IDLE;
                            return;
                        }
                    }
                } else if (state == GameState.SHAKING) {
                    moveElapsed += 1.0F;
                    if (moveElapsed % 2.0F == 0.0F) {
                        shakeStep++;
                        for (int i = 0; i < selectedCards.size(); i++) {
                            if (shakeStep % 2 == 0) {
                                cards[selectedCards.get(i)].setX(cards[selectedCards.get(i)].getX() - moveSpeedX[i]);
                            } else {
                                cards[selectedCards.get(i)].setX(cards[selectedCards.get(i)].getX() + moveSpeedX[i]);
                            }
                        }
                    }
                    // Only moveKind 6 ends a shake; release always sets it together with SHAKING.
                    if (moveElapsed >= moveDuration && moveKind == 6) {
                        returnSelection();
                    }
                }
            }
        }
    }

    /**
     * Starts a flip or, in draw-three mode, a draw. Only "StockStack" sets the source here; for
     * any other string the caller must already have set selectedTarget to the pile whose top card
     * turns.
     */
    public final void startFlip(String pile) {
        if (pile.equals("StockStack")) {
            selectedTarget = 12;
        }
        if (selectedTarget == 12) {
            // Draw-three skips the flip, since drawFromStock turns each card face up as it lifts
            // it.
            if (context.drawThree) {
                drawFromStock();
                return;
            }
            if (context.soundEnabled) {
                // randomInt(0, 2) is inclusive, so the sound index is 0, 1 or 2.
                context.flipSounds[randomInt(0, 2)].play();
            }
            state = GameState.FLIPPING;
            return;
        }
        if (context.soundEnabled) {
            context.flipSounds[randomInt(0, 2)].play();
        }
        state = GameState.FLIPPING;
    }

    /**
     * Lifts the stock's top card and starts its slide to the waste as moveKind 2. In draw-three
     * mode drawCount is set to the number of cards this draw will take, at most 3, and update
     * lifts the rest one at a time as each lands. The single-draw path expects a non-empty stock
     * whose top card the flip has already turned.
     */
    private void drawFromStock() {
        // The snapshot is taken before any card leaves the stock, so undo restores the layout from
        // before the draw.
        saveSnapshot();
        if (context.soundEnabled) {
            context.moveSounds[randomInt(0, 2)].play();
        }
        // Drag state is cleared so a pending release cannot act on these cards.
        released = false;
        dragging = false;
        grabOffsetX = 0.0F;
        grabOffsetY = 0.0F;
        float fromX = this.wasteX;
        float toX = foundationTargetX;
        if (context.drawThree) {
            context.moveTime = 0.35F;
            // Whatever the count, only the first card is lifted here, and drawStep 1 marks it.
            if (stockPile.size() >= 3) {
                drawCount = 3;
                drawStep = 1;
                float fromY = cards[stockPile.get(stockPile.size() - 1)].getY();
                cards[stockPile.get(stockPile.size() - 1)].setFaceUp(true);
                selectedCards.add(stockPile.get(stockPile.size() - 1));
                stockPile.remove(stockPile.size() - 1);
                float toY = foundationTargetY - (waste.size() + 1) / 5.0F;
                moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                moveSpeedX[0] = -((fromX - toX) / context.moveTime);
            } else if (stockPile.size() == 2) {
                drawCount = 2;
                drawStep = 1;
                float fromY = cards[stockPile.get(stockPile.size() - 1)].getY();
                cards[stockPile.get(stockPile.size() - 1)].setFaceUp(true);
                selectedCards.add(stockPile.get(stockPile.size() - 1));
                stockPile.remove(stockPile.size() - 1);
                float toY = foundationTargetY - (waste.size() + 1) / 5.0F;
                moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                moveSpeedX[0] = -((fromX - toX) / context.moveTime);
            } else if (stockPile.size() == 1) {
                // With a single stock card, drawCount 1 makes the first landing finish the draw.
                drawCount = 1;
                drawStep = 1;
                float fromY = cards[stockPile.get(stockPile.size() - 1)].getY();
                cards[stockPile.get(stockPile.size() - 1)].setFaceUp(true);
                selectedCards.add(stockPile.get(stockPile.size() - 1));
                stockPile.remove(stockPile.size() - 1);
                float toY = foundationTargetY - (waste.size() + 1) / 5.0F;
                moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                moveSpeedX[0] = -((fromX - toX) / context.moveTime);
            }
        } else {
            // Single draw does not call setFaceUp, because the FLIPPING step has already turned
            // this card.
            context.moveTime = 0.2F;
            float fromY = cards[stockPile.get(stockPile.size() - 1)].getY();
            selectedCards.add(stockPile.get(stockPile.size() - 1));
            stockPile.remove(stockPile.size() - 1);
            float toY = foundationTargetY - (waste.size() + 1) / 5.0F;
            moveSpeedY[0] = -((fromY - toY) / context.moveTime);
            moveSpeedX[0] = -((fromX - toX) / context.moveTime);
        }
        // At exactly 100 moves the moves layout is widened to three digits; setOrientation applies
        // the same rule when it rebuilds.
        moveCount++;
        if (moveCount == 100) {
            context.movesLayout.setText(context.mainFont, "000");
        }
        updateScoreText();
        // update completes this through the moveKind 2 branch when moveTime has passed.
        moveKind = 2;
        moveElapsed = 0.0F;
        moveDuration = context.moveTime;
        state = GameState.MOVING;
    }

    /**
     * Sends every waste card back to the stock face down as one 0.2 s slide (moveKind 3). In
     * standard scoring it costs 100 points, clamped at 0. The snapshot comes first so undo can
     * restore the waste.
     */
    public final void recycleWaste() {
        saveSnapshot();
        if (context.soundEnabled) {
            context.moveSounds[randomInt(0, 2)].play();
        }
        released = false;
        dragging = false;
        grabOffsetX = 0.0F;
        grabOffsetY = 0.0F;
        for (int i = 0; i < waste.size(); i++) {
            // Each speed is (target - current) / 0.2, so all cards arrive together after 0.2 s.
            float distX = cards[waste.get(i)].getX() - this.wasteX;
            moveSpeedX[i] = -(distX / 0.2F);
            // The waste turns over, so card i lands in stock slot size - 1 - i, at the Y that
            // layoutPiles gives that slot.
            float distY = cards[waste.get(i)].getY() - wasteY + (waste.size() - 1 - i) / 5.0F;
            moveSpeedY[i] = -(distY / 0.2F);
            // Cards turn face down at the start of the slide, not when they land.
            cards[waste.get(i)].setFaceUp(false);
            selectedCards.add(waste.get(i));
        }
        // The waste is emptied now, and the cards live only in selectedCards until the move ends.
        for (int i = waste.size() - 1; i >= 0; i--) {
            waste.remove(i);
        }
        if (!noScoring) {
            // With money at 60 the charge would give -40, which the clamp turns into 0.
            money -= 100;
            if (money < 0) {
                money = 0;
            }
        }
        moveCount++;
        if (moveCount == 100) {
            context.movesLayout.setText(context.mainFont, "000");
        }
        updateScoreText();
        moveKind = 3;
        moveElapsed = 0.0F;
        moveDuration = 0.2F;
        state = GameState.MOVING;
    }

    /**
     * Hit-tests the pointer against pickable cards and records the source pile, grab offset and
     * released flag. Checks run waste, reserve, the four columns, then the foundations when
     * context.foundationDrag is on, and a later match overwrites an earlier one. Nothing is lifted
     * here. When nothing is hit, selectedTarget and released keep their previous values.
     */
    public final void touchDown(float x, float y) {
        this.dragStartX = x;
        this.dragStartY = y;
        // Only the top waste card can be picked.
        if (waste.size() > 0 && cards[waste.get(waste.size() - 1)].contains(x, y)) {
            selectedTarget = 13;
            grabOffsetX = cards[waste.get(waste.size() - 1)].getX() - x;
            grabOffsetY = cards[waste.get(waste.size() - 1)].getY() - y;
            released = true;
        }
        // Only the reserve's top card can be picked.
        if (kingPile.size() > 0 && cards[kingPile.get(kingPile.size() - 1)].contains(x, y)) {
            selectedTarget = 20;
            grabOffsetX = cards[kingPile.get(kingPile.size() - 1)].getX() - x;
            grabOffsetY = cards[kingPile.get(kingPile.size() - 1)].getY() - y;
            released = true;
        }
        // Each column is scanned from its top card down, so where fanned cards overlap, the
        // uppermost one under the point wins and its index becomes selectedIndex.
        for (int i = tableau1.size() - 1; i >= 0; i--) {
            if (cards[tableau1.get(i)].contains(x, y)) {
                selectedIndex = i;
                selectedTarget = 1;
                grabOffsetX = cards[tableau1.get(i)].getX() - x;
                grabOffsetY = cards[tableau1.get(i)].getY() - y;
                released = true;
                break;
            }
        }
        for (int i = tableau2.size() - 1; i >= 0; i--) {
            if (cards[tableau2.get(i)].contains(x, y)) {
                selectedIndex = i;
                selectedTarget = 2;
                grabOffsetX = cards[tableau2.get(i)].getX() - x;
                grabOffsetY = cards[tableau2.get(i)].getY() - y;
                released = true;
                break;
            }
        }
        for (int i = tableau3.size() - 1; i >= 0; i--) {
            if (cards[tableau3.get(i)].contains(x, y)) {
                selectedIndex = i;
                selectedTarget = 3;
                grabOffsetX = cards[tableau3.get(i)].getX() - x;
                grabOffsetY = cards[tableau3.get(i)].getY() - y;
                released = true;
                break;
            }
        }
        for (int i = tableau4.size() - 1; i >= 0; i--) {
            if (cards[tableau4.get(i)].contains(x, y)) {
                selectedIndex = i;
                selectedTarget = 4;
                grabOffsetX = cards[tableau4.get(i)].getX() - x;
                grabOffsetY = cards[tableau4.get(i)].getY() - y;
                released = true;
                break;
            }
        }
        // Foundation cards can only be picked when this option is on. The last foundation returns
        // on a hit, which ends the method just as break would.
        if (context.foundationDrag) {
            if (foundation1.size() > 0) {
                for (int i = foundation1.size() - 1; i >= 0; i--) {
                    if (cards[foundation1.get(i)].contains(x, y)) {
                        selectedIndex = i;
                        selectedTarget = 8;
                        grabOffsetX = cards[foundation1.get(i)].getX() - x;
                        grabOffsetY = cards[foundation1.get(i)].getY() - y;
                        released = true;
                        break;
                    }
                }
            }
            if (foundation2.size() > 0) {
                for (int i = foundation2.size() - 1; i >= 0; i--) {
                    if (cards[foundation2.get(i)].contains(x, y)) {
                        selectedIndex = i;
                        selectedTarget = 9;
                        grabOffsetX = cards[foundation2.get(i)].getX() - x;
                        grabOffsetY = cards[foundation2.get(i)].getY() - y;
                        released = true;
                        break;
                    }
                }
            }
            if (foundation3.size() > 0) {
                for (int i = foundation3.size() - 1; i >= 0; i--) {
                    if (cards[foundation3.get(i)].contains(x, y)) {
                        selectedIndex = i;
                        selectedTarget = 10;
                        grabOffsetX = cards[foundation3.get(i)].getX() - x;
                        grabOffsetY = cards[foundation3.get(i)].getY() - y;
                        released = true;
                        break;
                    }
                }
            }
            if (foundation4.size() > 0) {
                for (int i = foundation4.size() - 1; i >= 0; i--) {
                    if (cards[foundation4.get(i)].contains(x, y)) {
                        selectedIndex = i;
                        selectedTarget = 11;
                        grabOffsetX = cards[foundation4.get(i)].getX() - x;
                        grabOffsetY = cards[foundation4.get(i)].getY() - y;
                        released = true;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Runs the same hit test as touchDown without grab offsets or the released flag. It first sets
     * selectedTarget to -10, so a miss leaves no source. updateMovableCards calls it with
     * synthetic points to select each card it probes.
     */
    public final void selectAt(float x, float y) {
        selectedTarget = -10;
        if (waste.size() > 0 && cards[waste.get(waste.size() - 1)].contains(x, y)) {
            selectedTarget = 13;
        }
        if (kingPile.size() > 0 && cards[kingPile.get(kingPile.size() - 1)].contains(x, y)) {
            selectedTarget = 20;
        }
        for (int i = tableau1.size() - 1; i >= 0; i--) {
            if (cards[tableau1.get(i)].contains(x, y)) {
                selectedIndex = i;
                selectedTarget = 1;
                break;
            }
        }
        for (int i = tableau2.size() - 1; i >= 0; i--) {
            if (cards[tableau2.get(i)].contains(x, y)) {
                selectedIndex = i;
                selectedTarget = 2;
                break;
            }
        }
        for (int i = tableau3.size() - 1; i >= 0; i--) {
            if (cards[tableau3.get(i)].contains(x, y)) {
                selectedIndex = i;
                selectedTarget = 3;
                break;
            }
        }
        for (int i = tableau4.size() - 1; i >= 0; i--) {
            if (cards[tableau4.get(i)].contains(x, y)) {
                selectedIndex = i;
                selectedTarget = 4;
                break;
            }
        }
        if (context.foundationDrag) {
            if (foundation1.size() > 0) {
                for (int i = foundation1.size() - 1; i >= 0; i--) {
                    if (cards[foundation1.get(i)].contains(x, y)) {
                        selectedIndex = i;
                        selectedTarget = 8;
                        break;
                    }
                }
            }
            if (foundation2.size() > 0) {
                for (int i = foundation2.size() - 1; i >= 0; i--) {
                    if (cards[foundation2.get(i)].contains(x, y)) {
                        selectedIndex = i;
                        selectedTarget = 9;
                        break;
                    }
                }
            }
            if (foundation3.size() > 0) {
                for (int i = foundation3.size() - 1; i >= 0; i--) {
                    if (cards[foundation3.get(i)].contains(x, y)) {
                        selectedIndex = i;
                        selectedTarget = 10;
                        break;
                    }
                }
            }
            if (foundation4.size() > 0) {
                for (int i = foundation4.size() - 1; i >= 0; i--) {
                    if (cards[foundation4.get(i)].contains(x, y)) {
                        selectedIndex = i;
                        selectedTarget = 11;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Moves the picked cards out of their pile into selectedCards according to selectedTarget and
     * selectedIndex. Waste, reserve and foundations give up only their top card. A tableau column
     * gives up the run from selectedIndex to its top, in bottom-to-top order. With selectedTarget
     * -10 nothing moves.
     */
    public final void takeSelected() {
        if (selectedTarget == 13 && waste.size() > 0) {
            selectedCards.add(waste.get(waste.size() - 1));
            waste.remove(waste.size() - 1);
        }
        if (selectedTarget == 20 && kingPile.size() > 0) {
            selectedCards.add(kingPile.get(kingPile.size() - 1));
            kingPile.remove(kingPile.size() - 1);
        }
        if (selectedTarget == 1) {
            // For a 5-card column with selectedIndex 2, the ids at 2, 3 and 4 are copied in that
            // order and then removed from index 4 down, so the remaining indices do not shift.
            for (int i = selectedIndex; i < tableau1.size(); i++) {
                selectedCards.add(tableau1.get(i));
            }
            for (int i = tableau1.size() - 1; i >= selectedIndex; i--) {
                tableau1.remove(i);
            }
        }
        if (selectedTarget == 2) {
            for (int i = selectedIndex; i < tableau2.size(); i++) {
                selectedCards.add(tableau2.get(i));
            }
            for (int i = tableau2.size() - 1; i >= selectedIndex; i--) {
                tableau2.remove(i);
            }
        }
        if (selectedTarget == 3) {
            for (int i = selectedIndex; i < tableau3.size(); i++) {
                selectedCards.add(tableau3.get(i));
            }
            for (int i = tableau3.size() - 1; i >= selectedIndex; i--) {
                tableau3.remove(i);
            }
        }
        if (selectedTarget == 4) {
            for (int i = selectedIndex; i < tableau4.size(); i++) {
                selectedCards.add(tableau4.get(i));
            }
            for (int i = tableau4.size() - 1; i >= selectedIndex; i--) {
                tableau4.remove(i);
            }
        }
        // Foundation picks always take the top card, whatever selectedIndex holds.
        if (selectedTarget == 8 && foundation1.size() > 0) {
            selectedCards.add(foundation1.get(foundation1.size() - 1));
            foundation1.remove(foundation1.size() - 1);
        }
        if (selectedTarget == 9 && foundation2.size() > 0) {
            selectedCards.add(foundation2.get(foundation2.size() - 1));
            foundation2.remove(foundation2.size() - 1);
        }
        if (selectedTarget == 10 && foundation3.size() > 0) {
            selectedCards.add(foundation3.get(foundation3.size() - 1));
            foundation3.remove(foundation3.size() - 1);
        }
        if (selectedTarget == 11 && foundation4.size() > 0) {
            selectedCards.add(foundation4.get(foundation4.size() - 1));
            foundation4.remove(foundation4.size() - 1);
        }
    }

    /**
     * Ends a touch on the lifted cards. It finds a legal destination from the pointer position
     * when dragging, or by trying other piles in turn when tapping. On success it starts a
     * moveKind 4 slide and applies scoring; otherwise it slides the cards back after a drag or
     * shakes them after a tap. With an empty selection nothing happens.
     */
    public final void release(float x, float y) {
        if (selectedCards.size() > 0) {
            boolean found = false;
            if (!dragging) {
                // Tapped without dragging: try the other piles in turn, wrapping to the tableau.
                int wrapTarget = 1;
                // The tap search tries up to 11 pile ids, starting just after the source and
                // wrapping to column 1 past 11. From column 3 that is 4 to 11, then 1, 2, 3; from
                // the waste it is 8 to 11, then 1 to 7. Ids 5 to 7 and the source itself never
                // pass canDrop, and the first accepted target ends the search.
                for (int step = 0; step < 11; step++) {
                    // After a win the search starts at the foundations.
                    int target = won ? step + 8 : selectedTarget + step + 1;
                    if (selectedTarget == 13) {
                        target = step + 8;
                    }
                    if (target > 11) {
                        target = wrapTarget++;
                    }
                    // With dragging false, canDrop ignores the coordinates and takes the target as
                    // given.
                    if (canDrop(0.0F, 0.0F, target)) {
                        found = true;
                        break;
                    }
                }
            } else {
                // A drag chooses the target from the pointer; the target argument is ignored in
                // that case.
                found = canDrop(x, y, 0);
            }
            // Both branches below put the lifted cards back on their source list, but only when a
            // target was found. Otherwise the cards stay in selectedCards for the slide back or
            // the shake.
            if (dragging) {
                if (found) {
                    for (int i = 0; i < selectedCards.size(); i++) {
                        if (selectedTarget == 1) {
                            tableau1.add(selectedCards.get(i));
                        }
                        if (selectedTarget == 2) {
                            tableau2.add(selectedCards.get(i));
                        }
                        if (selectedTarget == 3) {
                            tableau3.add(selectedCards.get(i));
                        }
                        if (selectedTarget == 4) {
                            tableau4.add(selectedCards.get(i));
                        }
                        if (selectedTarget == 8) {
                            foundation1.add(selectedCards.get(i));
                        }
                        if (selectedTarget == 9) {
                            foundation2.add(selectedCards.get(i));
                        }
                        if (selectedTarget == 10) {
                            foundation3.add(selectedCards.get(i));
                        }
                        if (selectedTarget == 11) {
                            foundation4.add(selectedCards.get(i));
                        }
                        if (selectedTarget == 13) {
                            waste.add(selectedCards.get(i));
                        }
                        if (selectedTarget == 20) {
                            kingPile.add(selectedCards.get(i));
                        }
                    }
                    for (int i = selectedCards.size() - 1; i >= 0; i--) {
                        selectedCards.remove(i);
                    }
                }
            } else if (found) {
                for (int i = 0; i < selectedCards.size(); i++) {
                    if (selectedTarget == 1) {
                        tableau1.add(selectedCards.get(i));
                    }
                    if (selectedTarget == 2) {
                        tableau2.add(selectedCards.get(i));
                    }
                    if (selectedTarget == 3) {
                        tableau3.add(selectedCards.get(i));
                    }
                    if (selectedTarget == 4) {
                        tableau4.add(selectedCards.get(i));
                    }
                    if (selectedTarget == 8) {
                        foundation1.add(selectedCards.get(i));
                    }
                    if (selectedTarget == 9) {
                        foundation2.add(selectedCards.get(i));
                    }
                    if (selectedTarget == 10) {
                        foundation3.add(selectedCards.get(i));
                    }
                    if (selectedTarget == 11) {
                        foundation4.add(selectedCards.get(i));
                    }
                    if (selectedTarget == 13) {
                        waste.add(selectedCards.get(i));
                    }
                    if (selectedTarget == 20) {
                        kingPile.add(selectedCards.get(i));
                    }
                }
                for (int i = selectedCards.size() - 1; i >= 0; i--) {
                    selectedCards.remove(i);
                }
            }
            if (found) {
                // The snapshot is taken while the cards are back on their source pile, because
                // saveSnapshot records only pile lists; this gives undo the layout from before the
                // move.
                saveSnapshot();
                if (context.soundEnabled) {
                    context.moveSounds[randomInt(0, 2)].play();
                }
                // The cards are lifted again and given speeds toward hoverTarget. A tableau target
                // uses the column X and its next free Y, and a foundation its fixed spot.
                if (selectedTarget == 13 && waste.size() > 0) {
                    selectedCards.add(waste.get(waste.size() - 1));
                    waste.remove(waste.size() - 1);
                    float fromX = cards[selectedCards.get(selectedCards.size() - 1)].getX();
                    float fromY = cards[selectedCards.get(selectedCards.size() - 1)].getY();
                    float toX;
                    float toY;
                    if (hoverTarget < 8) {
                        toX = tableauX[hoverTarget - 1];
                        // For the waste card the target Y is tableauY plus one spacing per card
                        // already in the column. With 3 cards, spacing 0.35 and card height 90,
                        // that is tableauY + 94.5.
                        toY = tableauY + pileSize(hoverTarget) * context.cardHeight * context.pileSpacing[hoverTarget - 1];
                    } else {
                        toX = foundationPileX[hoverTarget - 8];
                        toY = this.foundationX[hoverTarget - 8];
                    }
                    // Speed is (target - start) / moveTime, so the card arrives when the MOVING
                    // timer reaches moveTime.
                    moveSpeedX[0] = -((fromX - toX) / context.moveTime);
                    moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                }
                if (selectedTarget == 1) {
                    for (int i = selectedIndex; i < tableau1.size(); i++) {
                        selectedCards.add(tableau1.get(i));
                    }
                    for (int i = tableau1.size() - 1; i >= selectedIndex; i--) {
                        tableau1.remove(i);
                    }
                    for (int i = 0; i < selectedCards.size(); i++) {
                        float fromX;
                        float toX;
                        float fromY;
                        float toY;
                        if (hoverTarget < 8) {
                            fromX = cards[selectedCards.get(i)].getX();
                            toX = tableauX[hoverTarget - 1];
                            fromY = cards[selectedCards.get(i)].getY();
                            // Each card of the run lands i spacings below the first, using the
                            // source column's spacing factor. nextCardY gives the first card's
                            // spot under the target's current top card.
                            toY = nextCardY(hoverTarget) + i * context.cardHeight * context.pileSpacing[0];
                        } else {
                            fromX = cards[selectedCards.get(i)].getX();
                            toX = foundationPileX[hoverTarget - 8];
                            fromY = cards[selectedCards.get(i)].getY();
                            toY = this.foundationX[hoverTarget - 8];
                        }
                        moveSpeedX[i] = -((fromX - toX) / context.moveTime);
                        moveSpeedY[i] = -((fromY - toY) / context.moveTime);
                    }
                }
                if (selectedTarget == 2) {
                    for (int i = selectedIndex; i < tableau2.size(); i++) {
                        selectedCards.add(tableau2.get(i));
                    }
                    for (int i = tableau2.size() - 1; i >= selectedIndex; i--) {
                        tableau2.remove(i);
                    }
                    for (int i = 0; i < selectedCards.size(); i++) {
                        float fromX;
                        float toX;
                        float fromY;
                        float toY;
                        if (hoverTarget < 8) {
                            fromX = cards[selectedCards.get(i)].getX();
                            toX = tableauX[hoverTarget - 1];
                            fromY = cards[selectedCards.get(i)].getY();
                            toY = nextCardY(hoverTarget) + i * context.cardHeight * context.pileSpacing[1];
                        } else {
                            fromX = cards[selectedCards.get(i)].getX();
                            toX = foundationPileX[hoverTarget - 8];
                            fromY = cards[selectedCards.get(i)].getY();
                            toY = this.foundationX[hoverTarget - 8];
                        }
                        moveSpeedX[i] = -((fromX - toX) / context.moveTime);
                        moveSpeedY[i] = -((fromY - toY) / context.moveTime);
                    }
                }
                if (selectedTarget == 3) {
                    for (int i = selectedIndex; i < tableau3.size(); i++) {
                        selectedCards.add(tableau3.get(i));
                    }
                    for (int i = tableau3.size() - 1; i >= selectedIndex; i--) {
                        tableau3.remove(i);
                    }
                    for (int i = 0; i < selectedCards.size(); i++) {
                        float fromX;
                        float toX;
                        float fromY;
                        float toY;
                        if (hoverTarget < 8) {
                            fromX = cards[selectedCards.get(i)].getX();
                            toX = tableauX[hoverTarget - 1];
                            fromY = cards[selectedCards.get(i)].getY();
                            toY = nextCardY(hoverTarget) + i * context.cardHeight * context.pileSpacing[2];
                        } else {
                            fromX = cards[selectedCards.get(i)].getX();
                            toX = foundationPileX[hoverTarget - 8];
                            fromY = cards[selectedCards.get(i)].getY();
                            toY = this.foundationX[hoverTarget - 8];
                        }
                        moveSpeedX[i] = -((fromX - toX) / context.moveTime);
                        moveSpeedY[i] = -((fromY - toY) / context.moveTime);
                    }
                }
                if (selectedTarget == 4) {
                    for (int i = selectedIndex; i < tableau4.size(); i++) {
                        selectedCards.add(tableau4.get(i));
                    }
                    for (int i = tableau4.size() - 1; i >= selectedIndex; i--) {
                        tableau4.remove(i);
                    }
                    for (int i = 0; i < selectedCards.size(); i++) {
                        float fromX;
                        float toX;
                        float fromY;
                        float toY;
                        if (hoverTarget < 8) {
                            fromX = cards[selectedCards.get(i)].getX();
                            toX = tableauX[hoverTarget - 1];
                            fromY = cards[selectedCards.get(i)].getY();
                            toY = nextCardY(hoverTarget) + i * context.cardHeight * context.pileSpacing[3];
                        } else {
                            fromX = cards[selectedCards.get(i)].getX();
                            toX = foundationPileX[hoverTarget - 8];
                            fromY = cards[selectedCards.get(i)].getY();
                            toY = this.foundationX[hoverTarget - 8];
                        }
                        moveSpeedX[i] = -((fromX - toX) / context.moveTime);
                        moveSpeedY[i] = -((fromY - toY) / context.moveTime);
                    }
                }
                // A foundation gives up just its top card, which becomes selectedCards index 0.
                if (selectedTarget == 8) {
                    selectedCards.add(foundation1.get(foundation1.size() - 1));
                    foundation1.remove(foundation1.size() - 1);
                    float fromX = cards[selectedCards.get(0)].getX();
                    float fromY = cards[selectedCards.get(0)].getY();
                    float toX;
                    float toY;
                    if (hoverTarget < 8) {
                        toX = tableauX[hoverTarget - 1];
                        toY = nextCardY(hoverTarget);
                    } else {
                        toX = foundationPileX[hoverTarget - 8];
                        toY = this.foundationX[hoverTarget - 8];
                    }
                    moveSpeedX[0] = -((fromX - toX) / context.moveTime);
                    moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                }
                if (selectedTarget == 9) {
                    selectedCards.add(foundation2.get(foundation2.size() - 1));
                    foundation2.remove(foundation2.size() - 1);
                    float fromX = cards[selectedCards.get(0)].getX();
                    float fromY = cards[selectedCards.get(0)].getY();
                    float toX;
                    float toY;
                    if (hoverTarget < 8) {
                        toX = tableauX[hoverTarget - 1];
                        toY = nextCardY(hoverTarget);
                    } else {
                        toX = foundationPileX[hoverTarget - 8];
                        toY = this.foundationX[hoverTarget - 8];
                    }
                    moveSpeedX[0] = -((fromX - toX) / context.moveTime);
                    moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                }
                if (selectedTarget == 10) {
                    selectedCards.add(foundation3.get(foundation3.size() - 1));
                    foundation3.remove(foundation3.size() - 1);
                    float fromX = cards[selectedCards.get(0)].getX();
                    float fromY = cards[selectedCards.get(0)].getY();
                    float toX;
                    float toY;
                    if (hoverTarget < 8) {
                        toX = tableauX[hoverTarget - 1];
                        toY = nextCardY(hoverTarget);
                    } else {
                        toX = foundationPileX[hoverTarget - 8];
                        toY = this.foundationX[hoverTarget - 8];
                    }
                    moveSpeedX[0] = -((fromX - toX) / context.moveTime);
                    moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                }
                if (selectedTarget == 11) {
                    selectedCards.add(foundation4.get(foundation4.size() - 1));
                    foundation4.remove(foundation4.size() - 1);
                    float fromX = cards[selectedCards.get(0)].getX();
                    float fromY = cards[selectedCards.get(0)].getY();
                    float toX;
                    float toY;
                    if (hoverTarget < 8) {
                        toX = tableauX[hoverTarget - 1];
                        toY = nextCardY(hoverTarget);
                    } else {
                        toX = foundationPileX[hoverTarget - 8];
                        toY = this.foundationX[hoverTarget - 8];
                    }
                    moveSpeedX[0] = -((fromX - toX) / context.moveTime);
                    moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                }
                // A reserve move takes only the reserve's top card.
                if (selectedTarget == 20) {
                    selectedCards.add(kingPile.get(kingPile.size() - 1));
                    kingPile.remove(kingPile.size() - 1);
                    float fromX = cards[selectedCards.get(0)].getX();
                    float fromY = cards[selectedCards.get(0)].getY();
                    float toX;
                    float toY;
                    if (hoverTarget < 8) {
                        toX = tableauX[hoverTarget - 1];
                        toY = nextCardY(hoverTarget);
                    } else {
                        toX = foundationPileX[hoverTarget - 8];
                        toY = this.foundationX[hoverTarget - 8];
                    }
                    moveSpeedX[0] = -((fromX - toX) / context.moveTime);
                    moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                }
                // Standard scoring gives waste to tableau +5, waste to foundation +10, tableau to
                // foundation +10 and foundation to tableau -15. In noScoringMode, any card from
                // outside the foundations that reaches one earns +5, and a foundation card
                // returning to the tableau costs 5. No other source and target pair changes money,
                // and move scoring here applies no clamp.
                if (!noScoring) {
                    if (selectedTarget == 13) {
                        if (hoverTarget < 8) {
                            money += 5;
                            updateScoreText();
                        } else {
                            money += 10;
                            updateScoreText();
                        }
                    }
                    if (selectedTarget < 8 && hoverTarget >= 8) {
                        money += 10;
                        updateScoreText();
                    }
                    if (selectedTarget >= 8 && selectedTarget <= 11 && hoverTarget < 8) {
                        money -= 15;
                        updateScoreText();
                    }
                } else {
                    if ((selectedTarget < 8 || selectedTarget > 11) && hoverTarget >= 8) {
                        money += 5;
                        updateScoreText();
                    }
                    if (selectedTarget >= 8 && selectedTarget <= 11 && hoverTarget < 8) {
                        money -= 5;
                        updateScoreText();
                    }
                }
                // When moveTime has passed, update calls finishMove to place the cards.
                moveKind = 4;
                moveElapsed = 0.0F;
                moveDuration = context.moveTime;
                state = GameState.MOVING;
                return;
            }
            // Reaching here means no target was found.
            if (dragging) {
                // Dropped on an invalid spot: slide the cards back to where they came from.
                for (int i = 0; i < selectedCards.size(); i++) {
                    float fromX = cards[selectedCards.get(i)].getX();
                    float fromY = cards[selectedCards.get(i)].getY();
                    float toX;
                    float toY;
                    // Each card heads back to the spot it came from. A column run returns below
                    // the column's current top card, a foundation card to its fixed spot, a waste
                    // card onto the waste, and a reserve card below the reserve's top.
                    if (selectedTarget != 13 && selectedTarget != 20) {
                        if (selectedTarget < 8) {
                            toX = tableauX[selectedTarget - 1];
                            // For column 1 toY is assigned directly; the other columns start at 0
                            // and add their value, which comes to the same thing.
                            if (selectedTarget == 1) {
                                toY = nextCardY(1) + i * context.cardHeight * context.pileSpacing[selectedTarget - 1] + 0.0F;
                            } else {
                                toY = 0.0F;
                            }
                            if (selectedTarget == 2) {
                                toY += nextCardY(2) + i * context.cardHeight * context.pileSpacing[selectedTarget - 1];
                            }
                            if (selectedTarget == 3) {
                                toY += nextCardY(3) + i * context.cardHeight * context.pileSpacing[selectedTarget - 1];
                            }
                            if (selectedTarget == 4) {
                                toY += nextCardY(4) + i * context.cardHeight * context.pileSpacing[selectedTarget - 1];
                            }
                        } else {
                            toX = foundationPileX[selectedTarget - 8];
                            toY = this.foundationX[selectedTarget - 8];
                        }
                    } else if (selectedTarget == 13) {
                        toX = foundationTargetX;
                        toY = foundationTargetY - (waste.size() + 1) / 5.0F;
                    } else {
                        toX = kingColumnX;
                        // Reserve cards use pileSpacing[5], the reserve's spacing slot.
                        toY = nextCardY(20) + i * context.cardHeight * context.pileSpacing[5] + 0.0F;
                    }
                    moveSpeedX[i] = -((fromX - toX) / context.moveTime);
                    moveSpeedY[i] = -((fromY - toY) / context.moveTime);
                }
                // update returns these cards to their lists through the moveKind 5 branch.
                moveKind = 5;
                moveElapsed = 0.0F;
                moveDuration = context.moveTime;
                state = GameState.MOVING;
                return;
            }
            // A tap with no legal target shakes the cards by 0.15 card width per step, 8.4 units
            // for a 56-wide card, before returnSelection puts them back.
            for (int i = 0; i < selectedCards.size(); i++) {
                moveSpeedX[i] = context.cardWidth * 0.15F;
            }
            moveKind = 6;
            moveElapsed = 0.0F;
            moveDuration = 20.0F;
            dragging = false;
            released = false;
            grabOffsetX = 0.0F;
            grabOffsetY = 0.0F;
            shakeStep = 0;
            state = GameState.SHAKING;
        }
    }

    /**
     * Snaps the lifted cards straight back onto their source pile in order and returns to IDLE.
     * Each card's Y comes from nextCardY or the waste offset, read before the card is added, so
     * the cards stack as they did before.
     */
    private void returnSelection() {
        for (int i = 0; i < selectedCards.size(); i++) {
            if (selectedTarget == 13) {
                cards[selectedCards.get(i)].setX(foundationTargetX);
                cards[selectedCards.get(i)].setY(foundationTargetY - (waste.size() + 1) / 5.0F);
                waste.add(selectedCards.get(i));
            }
            if (selectedTarget == 20) {
                cards[selectedCards.get(i)].setX(kingColumnX);
                cards[selectedCards.get(i)].setY(nextCardY(20));
                kingPile.add(selectedCards.get(i));
            }
            if (selectedTarget == 1) {
                cards[selectedCards.get(i)].setX(tableauX[0]);
                cards[selectedCards.get(i)].setY(nextCardY(1));
                tableau1.add(selectedCards.get(i));
            }
            if (selectedTarget == 2) {
                cards[selectedCards.get(i)].setX(tableauX[1]);
                cards[selectedCards.get(i)].setY(nextCardY(2));
                tableau2.add(selectedCards.get(i));
            }
            if (selectedTarget == 3) {
                cards[selectedCards.get(i)].setX(tableauX[2]);
                cards[selectedCards.get(i)].setY(nextCardY(3));
                tableau3.add(selectedCards.get(i));
            }
            if (selectedTarget == 4) {
                cards[selectedCards.get(i)].setX(tableauX[3]);
                cards[selectedCards.get(i)].setY(nextCardY(4));
                tableau4.add(selectedCards.get(i));
            }
            if (selectedTarget == 8) {
                cards[selectedCards.get(i)].setX(foundationPileX[0]);
                cards[selectedCards.get(i)].setY(this.foundationX[0]);
                foundation1.add(selectedCards.get(i));
            }
            if (selectedTarget == 9) {
                cards[selectedCards.get(i)].setX(foundationPileX[1]);
                cards[selectedCards.get(i)].setY(this.foundationX[1]);
                foundation2.add(selectedCards.get(i));
            }
            if (selectedTarget == 10) {
                cards[selectedCards.get(i)].setX(foundationPileX[2]);
                cards[selectedCards.get(i)].setY(this.foundationX[2]);
                foundation3.add(selectedCards.get(i));
            }
            if (selectedTarget == 11) {
                cards[selectedCards.get(i)].setX(foundationPileX[3]);
                cards[selectedCards.get(i)].setY(this.foundationX[3]);
                foundation4.add(selectedCards.get(i));
            }
        }
        for (int i = selectedCards.size() - 1; i >= 0; i--) {
            selectedCards.remove(i);
        }
        resetMotion();
        dragging = false;
        released = false;
        grabOffsetX = 0.0F;
        grabOffsetY = 0.0F;
        state = GameState.IDLE;
    }

    /**
     * Decides the destination and whether the lifted cards may go there. A tap passes the target
     * id directly. A drag maps the pointer to a column or a foundation rectangle, and later
     * matches override earlier ones. hoverTarget keeps the chosen id even when the answer is
     * false. Only tableau columns and foundations can accept; every other id falls through to
     * false.
     */
    private boolean canDrop(float x, float y, int target) {
        hoverTarget = -10;
        if (!dragging) {
            hoverTarget = target;
        } else {
            // A column matches when x lies in [column X, column X + card width) at any depth below
            // tableauY.
            if (x >= tableauX[0] && x < tableauX[0] + context.cardWidth && y >= tableauY) {
                hoverTarget = 1;
            }
            if (x >= tableauX[1] && x < tableauX[1] + context.cardWidth && y >= tableauY) {
                hoverTarget = 2;
            }
            if (x >= tableauX[2] && x < tableauX[2] + context.cardWidth && y >= tableauY) {
                hoverTarget = 3;
            }
            if (x >= tableauX[3] && x < tableauX[3] + context.cardWidth && y >= tableauY) {
                hoverTarget = 4;
            }
            // Foundation areas are closed rectangles one card in size at each foundation's spot.
            if (x >= foundationPileX[0] && x <= foundationPileX[0] + context.cardWidth && y >= foundationX[0] && y <= foundationX[0] + context.cardHeight) {
                hoverTarget = 8;
            }
            if (x >= foundationPileX[1] && x <= foundationPileX[1] + context.cardWidth && y >= foundationX[1] && y <= foundationX[1] + context.cardHeight) {
                hoverTarget = 9;
            }
            if (x >= foundationPileX[2] && x <= foundationPileX[2] + context.cardWidth && y >= foundationX[2] && y <= foundationX[2] + context.cardHeight) {
                hoverTarget = 10;
            }
            if (x >= foundationPileX[3] && x <= foundationPileX[3] + context.cardWidth && y >= foundationX[3] && y <= foundationX[3] + context.cardHeight) {
                hoverTarget = 11;
            }
        }
        if (hoverTarget != -10 && selectedTarget != -10) {
            // Dropping onto the source pile is never a move.
            if (hoverTarget == selectedTarget) {
                return false;
            }
            // An empty column takes any card. Otherwise the bottom lifted card must be one rank
            // below the column's top card and from the other suit pair of isAlternate. A King may
            // also go on an Ace, so columns wrap from Ace round to King.
            if (hoverTarget == 1) {
                if (tableau1.size() <= 0) {
                    return true;
                }
                // selectedCards index 0 is the bottom of the lifted run, the card that must fit
                // the column.
                Card moving = cards[selectedCards.get(0)];
                Card top = cards[tableau1.get(tableau1.size() - 1)];
                if (moving.getRank() == top.getRank() - 1 && isAlternate(moving.getSuit(), top.getSuit())) {
                    return true;
                }
                if (moving.getRank() == 13 && top.getRank() == 1 && isAlternate(moving.getSuit(), top.getSuit())) {
                    return true;
                }
            }
            if (hoverTarget == 2) {
                if (tableau2.size() <= 0) {
                    return true;
                }
                Card moving = cards[selectedCards.get(0)];
                Card top = cards[tableau2.get(tableau2.size() - 1)];
                if (moving.getRank() == top.getRank() - 1 && isAlternate(moving.getSuit(), top.getSuit())) {
                    return true;
                }
                if (moving.getRank() == 13 && top.getRank() == 1 && isAlternate(moving.getSuit(), top.getSuit())) {
                    return true;
                }
            }
            if (hoverTarget == 3) {
                if (tableau3.size() <= 0) {
                    return true;
                }
                Card moving = cards[selectedCards.get(0)];
                Card top = cards[tableau3.get(tableau3.size() - 1)];
                if (moving.getRank() == top.getRank() - 1 && isAlternate(moving.getSuit(), top.getSuit())) {
                    return true;
                }
                if (moving.getRank() == 13 && top.getRank() == 1 && isAlternate(moving.getSuit(), top.getSuit())) {
                    return true;
                }
            }
            if (hoverTarget == 4) {
                if (tableau4.size() <= 0) {
                    return true;
                }
                Card moving = cards[selectedCards.get(0)];
                Card top = cards[tableau4.get(tableau4.size() - 1)];
                if (moving.getRank() == top.getRank() - 1 && isAlternate(moving.getSuit(), top.getSuit())) {
                    return true;
                }
                if (moving.getRank() == 13 && top.getRank() == 1 && isAlternate(moving.getSuit(), top.getSuit())) {
                    return true;
                }
            }
            // Foundations accept one card at a time: the same suit one rank up, or an Ace on a
            // King. An empty foundation takes only baseRank, so with a Jack base a foundation
            // grows J, Q, K, A, 2 and so on.
            if (hoverTarget == 8 && selectedCards.size() == 1) {
                Card moving = cards[selectedCards.get(0)];
                if (foundation1.size() > 0) {
                    Card top = cards[foundation1.get(foundation1.size() - 1)];
                    if (moving.getRank() == top.getRank() + 1 && moving.getSuit() == top.getSuit()) {
                        return true;
                    }
                    if (moving.getRank() == 1 && top.getRank() == 13 && moving.getSuit() == top.getSuit()) {
                        return true;
                    }
                } else if (moving.getRank() == baseRank) {
                    return true;
                }
            }
            if (hoverTarget == 9 && selectedCards.size() == 1) {
                Card moving = cards[selectedCards.get(0)];
                if (foundation2.size() > 0) {
                    Card top = cards[foundation2.get(foundation2.size() - 1)];
                    if (moving.getRank() == top.getRank() + 1 && moving.getSuit() == top.getSuit()) {
                        return true;
                    }
                    if (moving.getRank() == 1 && top.getRank() == 13 && moving.getSuit() == top.getSuit()) {
                        return true;
                    }
                } else if (moving.getRank() == baseRank) {
                    return true;
                }
            }
            if (hoverTarget == 10 && selectedCards.size() == 1) {
                Card moving = cards[selectedCards.get(0)];
                if (foundation3.size() > 0) {
                    Card top = cards[foundation3.get(foundation3.size() - 1)];
                    if (moving.getRank() == top.getRank() + 1 && moving.getSuit() == top.getSuit()) {
                        return true;
                    }
                    if (moving.getRank() == 1 && top.getRank() == 13 && moving.getSuit() == top.getSuit()) {
                        return true;
                    }
                } else if (moving.getRank() == baseRank) {
                    return true;
                }
            }
            if (hoverTarget == 11 && selectedCards.size() == 1) {
                Card moving = cards[selectedCards.get(0)];
                if (foundation4.size() > 0) {
                    Card top = cards[foundation4.get(foundation4.size() - 1)];
                    if (moving.getRank() == top.getRank() + 1 && moving.getSuit() == top.getSuit()) {
                        return true;
                    }
                    if (moving.getRank() == 1 && top.getRank() == 13 && moving.getSuit() == top.getSuit()) {
                        return true;
                    }
                } else if (moving.getRank() == baseRank) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows the next stored move as ghost cards flying from source to target. stockIndex advances
     * before each show and wraps to 0 after the last entry, so with three moves successive calls
     * show 1, 2, 0, 1, and with one move always 0. An empty moveStack shows the no-moves message
     * instead.
     */
    public final void showHint() {
        // Any hint still flying is cancelled first.
        for (int i = 0; i < 32; i++) {
            effectSprites[i].reset(true);
        }
        if (stockIndex < moveStack.size() - 1) {
            stockIndex++;
        } else if (stockIndex >= moveStack.size() - 1) {
            stockIndex = 0;
        }
        if (moveStack.size() > 0) {
            Move move = moveStack.get(stockIndex);
            int target = move.getTarget();
            float toY = 0.0F;
            float toX;
            // Ids other than columns and foundations leave X at 0.
            if (target < 8) {
                toX = tableauX[move.getTarget() - 1];
            } else if (move.getTarget() >= 8 && move.getTarget() <= 11) {
                toX = foundationPileX[move.getTarget() - 8];
            } else {
                toX = 0.0F;
            }
            // A column target uses the spot just below its top card, or tableauY when empty, so
            // the ghost lands where the real card would.
            if (move.getTarget() == 1) {
                if (tableau1.size() > 0) {
                    toY = cards[tableau1.get(tableau1.size() - 1)].getY() + context.pileSpacing[0] * context.cardHeight;
                } else {
                    toY = tableauY;
                }
            }
            if (move.getTarget() == 2) {
                if (tableau2.size() > 0) {
                    toY = cards[tableau2.get(tableau2.size() - 1)].getY() + context.pileSpacing[1] * context.cardHeight;
                } else {
                    toY = tableauY;
                }
            }
            if (move.getTarget() == 3) {
                if (tableau3.size() > 0) {
                    toY = cards[tableau3.get(tableau3.size() - 1)].getY() + context.pileSpacing[2] * context.cardHeight;
                } else {
                    toY = tableauY;
                }
            }
            if (move.getTarget() == 4) {
                if (tableau4.size() > 0) {
                    toY = cards[tableau4.get(tableau4.size() - 1)].getY() + context.pileSpacing[3] * context.cardHeight;
                } else {
                    toY = tableauY;
                }
            }
            // Foundation targets use the foundation's fixed Y.
            if (move.getTarget() == 8) {
                toY = foundationX[0];
            }
            if (move.getTarget() == 9) {
                toY = foundationX[1];
            }
            if (move.getTarget() == 10) {
                toY = foundationX[2];
            }
            if (move.getTarget() == 11) {
                toY = foundationX[3];
            }
            // Every card from the move's index to the top of the column flies, each one spacing
            // below the previous, so the whole run is shown.
            if (move.getSource() == 1) {
                for (int j = move.getIndex(); j < tableau1.size(); j++) {
                    Card card = cards[tableau1.get(j)];
                    effectSprites[freeEffectSprite()].startMove(card.getId(), true, card.getX(), card.getY(), toX, toY, 0.05F);
                    toY += context.pileSpacing[0] * context.cardHeight;
                }
            }
            if (move.getSource() == 2) {
                for (int j = move.getIndex(); j < tableau2.size(); j++) {
                    Card card = cards[tableau2.get(j)];
                    effectSprites[freeEffectSprite()].startMove(card.getId(), true, card.getX(), card.getY(), toX, toY, 0.05F);
                    toY += context.pileSpacing[1] * context.cardHeight;
                }
            }
            if (move.getSource() == 3) {
                for (int j = move.getIndex(); j < tableau3.size(); j++) {
                    Card card = cards[tableau3.get(j)];
                    effectSprites[freeEffectSprite()].startMove(card.getId(), true, card.getX(), card.getY(), toX, toY, 0.05F);
                    toY += context.pileSpacing[2] * context.cardHeight;
                }
            }
            if (move.getSource() == 4) {
                for (int j = move.getIndex(); j < tableau4.size(); j++) {
                    Card card = cards[tableau4.get(j)];
                    effectSprites[freeEffectSprite()].startMove(card.getId(), true, card.getX(), card.getY(), toX, toY, 0.05F);
                    toY += context.pileSpacing[3] * context.cardHeight;
                }
            }
            // Foundation sources fly from the stored index to the foundation's top.
            if (move.getSource() == 8) {
                for (int j = move.getIndex(); j < foundation1.size(); j++) {
                    Card card = cards[foundation1.get(j)];
                    effectSprites[freeEffectSprite()].startMove(card.getId(), true, card.getX(), card.getY(), toX, toY, 0.05F);
                }
            }
            if (move.getSource() == 9) {
                for (int j = move.getIndex(); j < foundation2.size(); j++) {
                    Card card = cards[foundation2.get(j)];
                    effectSprites[freeEffectSprite()].startMove(card.getId(), true, card.getX(), card.getY(), toX, toY, 0.05F);
                }
            }
            if (move.getSource() == 10) {
                for (int j = move.getIndex(); j < foundation3.size(); j++) {
                    Card card = cards[foundation3.get(j)];
                    effectSprites[freeEffectSprite()].startMove(card.getId(), true, card.getX(), card.getY(), toX, toY, 0.05F);
                }
            }
            if (move.getSource() == 11) {
                for (int j = move.getIndex(); j < foundation4.size(); j++) {
                    Card card = cards[foundation4.get(j)];
                    effectSprites[freeEffectSprite()].startMove(card.getId(), true, card.getX(), card.getY(), toX, toY, 0.05F);
                }
            }
            // Waste and reserve sources fly only their top card.
            if (move.getSource() == 13) {
                Card card = cards[waste.get(waste.size() - 1)];
                effectSprites[freeEffectSprite()].startMove(card.getId(), true, card.getX(), card.getY(), toX, toY, 0.05F);
            }
            if (move.getSource() == 20) {
                Card card = cards[kingPile.get(kingPile.size() - 1)];
                effectSprites[freeEffectSprite()].startMove(card.getId(), true, card.getX(), card.getY(), toX, toY, 0.05F);
            }
            return;
        }
        // No move was recorded by the last updateMovableCards pass.
        noMovesMessage.setAlpha(1.0F);
        noMoves = true;
    }

    /**
     * Returns the first idle hint sprite. When all 32 are busy, sprite 0 is reused.
     */
    private int freeEffectSprite() {
        for (int i = 0; i < 32; i++) {
            if (effectSprites[i].isIdle()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Records every card as (id, pile id, face-up), walking each pile from bottom to top in a
     * fixed pile order, and pushes the result. Re-adding the entries in this order rebuilds each
     * list in its original order. Lifted cards are not in any pile, so each caller takes it either
     * before lifting or after putting the cards back. Ids up to 51 and pile ids up to 20 fit the
     * byte casts.
     */
    private void saveSnapshot() {
        Snapshot snapshot = new Snapshot();
        for (int i = 0; i < tableau1.size(); i++) {
            snapshot.add((byte) cards[tableau1.get(i)].getId(), (byte) 1, cards[tableau1.get(i)].isFaceUp());
        }
        for (int i = 0; i < tableau2.size(); i++) {
            snapshot.add((byte) cards[tableau2.get(i)].getId(), (byte) 2, cards[tableau2.get(i)].isFaceUp());
        }
        for (int i = 0; i < tableau3.size(); i++) {
            snapshot.add((byte) cards[tableau3.get(i)].getId(), (byte) 3, cards[tableau3.get(i)].isFaceUp());
        }
        for (int i = 0; i < tableau4.size(); i++) {
            snapshot.add((byte) cards[tableau4.get(i)].getId(), (byte) 4, cards[tableau4.get(i)].isFaceUp());
        }
        for (int i = 0; i < foundation1.size(); i++) {
            snapshot.add((byte) cards[foundation1.get(i)].getId(), (byte) 8, cards[foundation1.get(i)].isFaceUp());
        }
        for (int i = 0; i < foundation2.size(); i++) {
            snapshot.add((byte) cards[foundation2.get(i)].getId(), (byte) 9, cards[foundation2.get(i)].isFaceUp());
        }
        for (int i = 0; i < foundation3.size(); i++) {
            snapshot.add((byte) cards[foundation3.get(i)].getId(), (byte) 10, cards[foundation3.get(i)].isFaceUp());
        }
        for (int i = 0; i < foundation4.size(); i++) {
            snapshot.add((byte) cards[foundation4.get(i)].getId(), (byte) 11, cards[foundation4.get(i)].isFaceUp());
        }
        for (int i = 0; i < waste.size(); i++) {
            snapshot.add((byte) cards[waste.get(i)].getId(), (byte) 13, cards[waste.get(i)].isFaceUp());
        }
        for (int i = 0; i < stockPile.size(); i++) {
            snapshot.add((byte) cards[stockPile.get(i)].getId(), (byte) 12, cards[stockPile.get(i)].isFaceUp());
        }
        for (int i = 0; i < kingPile.size(); i++) {
            snapshot.add((byte) cards[kingPile.get(i)].getId(), (byte) 20, cards[kingPile.get(i)].isFaceUp());
        }
        undoStack.add(snapshot);
    }

    /**
     * Restores the newest snapshot and drops it, costing 50 points clamped at 0 (standard scoring). With an empty
     * stack nothing happens, including no charge. Every pile and the selection are emptied first,
     * so each card ends up in exactly one list.
     */
    public final void undo() {
        // Nothing below runs without at least one snapshot.
        if (undoStack.size() > 0) {
            for (int i = selectedCards.size() - 1; i >= 0; i--) {
                selectedCards.remove(i);
            }
            waste.size();
            for (int i = tableau1.size() - 1; i >= 0; i--) {
                tableau1.remove(i);
            }
            for (int i = tableau2.size() - 1; i >= 0; i--) {
                tableau2.remove(i);
            }
            for (int i = tableau3.size() - 1; i >= 0; i--) {
                tableau3.remove(i);
            }
            for (int i = tableau4.size() - 1; i >= 0; i--) {
                tableau4.remove(i);
            }
            for (int i = foundation1.size() - 1; i >= 0; i--) {
                foundation1.remove(i);
            }
            for (int i = foundation2.size() - 1; i >= 0; i--) {
                foundation2.remove(i);
            }
            for (int i = foundation3.size() - 1; i >= 0; i--) {
                foundation3.remove(i);
            }
            for (int i = foundation4.size() - 1; i >= 0; i--) {
                foundation4.remove(i);
            }
            for (int i = waste.size() - 1; i >= 0; i--) {
                waste.remove(i);
            }
            for (int i = stockPile.size() - 1; i >= 0; i--) {
                stockPile.remove(i);
            }
            for (int i = kingPile.size() - 1; i >= 0; i--) {
                kingPile.remove(i);
            }
            // The newest snapshot is read without being removed yet; the loop expects it to hold
            // all 52 cards.
            Snapshot snapshot = undoStack.get(undoStack.size() - 1);
            for (int i = 0; i < 52; i++) {
                // selectedCards serves as scratch here. Entry i holds the id of snapshot card i so
                // its Card can be looked up, and the whole list is cleared after the loop.
                selectedCards.add(Integer.valueOf(snapshot.cardIds[i]));
                Card card = cards[selectedCards.get(i)];
                card.setFaceUp(snapshot.faceUp[i] == 1);
                if (snapshot.piles[i] < 8) {
                    card.setX(tableauX[snapshot.piles[i] - 1]);
                    // pileSize is read before the card is added, so the n-th card into a column
                    // lands at tableauY + n spacings. For example, the third card of column 2 goes
                    // to tableauY + 2 × cardHeight × pileSpacing[1].
                    card.setY(tableauY + pileSize(snapshot.piles[i]) * context.cardHeight * context.pileSpacing[snapshot.piles[i] - 1]);
                } else if (snapshot.piles[i] >= 8 && snapshot.piles[i] < 12) {
                    card.setX(foundationPileX[snapshot.piles[i] - 8]);
                    card.setY(this.foundationX[snapshot.piles[i] - 8]);
                } else if (snapshot.piles[i] == 20) {
                    card.setX(kingColumnX);
                    // Reserve cards stack by the same count rule with the reserve's spacing.
                    card.setY(kingColumnY + kingPile.size() * context.cardHeight * context.pileSpacing[5]);
                } else if (snapshot.piles[i] == 13) {
                    card.setX(foundationTargetX);
                    card.setY(foundationTargetY);
                } else if (snapshot.piles[i] == 12) {
                    card.setX(wasteX);
                    card.setY(wasteY);
                    // Stock cards are always restored face down.
                    card.setFaceUp(false);
                }
                if (snapshot.piles[i] == 1) {
                    tableau1.add(Integer.valueOf(snapshot.cardIds[i]));
                }
                if (snapshot.piles[i] == 2) {
                    tableau2.add(Integer.valueOf(snapshot.cardIds[i]));
                }
                if (snapshot.piles[i] == 3) {
                    tableau3.add(Integer.valueOf(snapshot.cardIds[i]));
                }
                if (snapshot.piles[i] == 4) {
                    tableau4.add(Integer.valueOf(snapshot.cardIds[i]));
                }
                if (snapshot.piles[i] == 8) {
                    foundation1.add(Integer.valueOf(snapshot.cardIds[i]));
                }
                if (snapshot.piles[i] == 9) {
                    foundation2.add(Integer.valueOf(snapshot.cardIds[i]));
                }
                if (snapshot.piles[i] == 10) {
                    foundation3.add(Integer.valueOf(snapshot.cardIds[i]));
                }
                if (snapshot.piles[i] == 11) {
                    foundation4.add(Integer.valueOf(snapshot.cardIds[i]));
                }
                if (snapshot.piles[i] == 13) {
                    waste.add(Integer.valueOf(snapshot.cardIds[i]));
                }
                if (snapshot.piles[i] == 12) {
                    stockPile.add(Integer.valueOf(snapshot.cardIds[i]));
                }
                if (snapshot.piles[i] == 20) {
                    kingPile.add(Integer.valueOf(snapshot.cardIds[i]));
                }
            }
            for (int i = 51; i >= 0; i--) {
                selectedCards.remove(i);
            }
            // Stock and waste Y are redone from their final order at 1/5 unit per card, and the
            // reserve is repositioned from its start.
            for (int i = 0; i < stockPile.size(); i++) {
                cards[stockPile.get(i)].setY(wasteY - i / 5.0F);
            }
            for (int i = 0; i < waste.size(); i++) {
                cards[waste.get(i)].setY(foundationTargetY - i / 5.0F);
            }
            for (int i = 0; i < kingPile.size(); i++) {
                cards[kingPile.get(i)].setX(kingColumnX);
                cards[kingPile.get(i)].setY(kingColumnY + i * context.cardHeight * context.pileSpacing[5]);
            }
            // The snapshot is removed only after it has been applied.
            undoStack.remove(undoStack.size() - 1);
            if (!noScoring) {
            money -= 50;
            if (money < 0) {
                money = 0;
            }
            }
            updateScoreText();
            // layoutPiles then fixes the tableau gaps under face-down cards, and the movable flags
            // and hints are rebuilt for the restored board.
            layoutPiles();
            updateMovableCards();
        }
    }

    /**
     * Lands a moveKind 4 move. Each lifted card snaps to its spot on hoverTarget and joins that
     * list. The source is then checked for a newly exposed face-down card, and the reserve may
     * refill an empty column. The move is counted and the score text refreshed. Each branch leaves
     * out the list for its own pile id, because canDrop never accepts the source.
     */
    private void finishMove() {
        if (selectedTarget == 13) {
            if (hoverTarget < 8) {
                // A waste move is always a single card at index 0.
                cards[selectedCards.get(0)].setX(tableauX[hoverTarget - 1]);
                cards[selectedCards.get(0)].setY(nextCardY(hoverTarget));
            } else {
                cards[selectedCards.get(0)].setX(foundationPileX[hoverTarget - 8]);
                cards[selectedCards.get(0)].setY(this.foundationX[hoverTarget - 8]);
            }
            if (hoverTarget == 1) {
                tableau1.add(selectedCards.get(0));
            }
            if (hoverTarget == 2) {
                tableau2.add(selectedCards.get(0));
            }
            if (hoverTarget == 3) {
                tableau3.add(selectedCards.get(0));
            }
            if (hoverTarget == 4) {
                tableau4.add(selectedCards.get(0));
            }
            if (hoverTarget == 8) {
                foundation1.add(selectedCards.get(0));
            }
            if (hoverTarget == 9) {
                foundation2.add(selectedCards.get(0));
            }
            if (hoverTarget == 10) {
                foundation3.add(selectedCards.get(0));
            }
            if (hoverTarget == 11) {
                foundation4.add(selectedCards.get(0));
            }
        }
        // Set when the move uncovers a face-down card that must be flipped.
        boolean flipNeeded;
        if (selectedTarget == 1) {
            for (int i = 0; i < selectedCards.size(); i++) {
                if (hoverTarget < 8) {
                    cards[selectedCards.get(i)].setX(tableauX[hoverTarget - 1]);
                    // nextCardY reads the target's current top and the card is added right after,
                    // so each card of a run lands one spacing below the previous one.
                    cards[selectedCards.get(i)].setY(nextCardY(hoverTarget));
                } else {
                    cards[selectedCards.get(i)].setX(foundationPileX[hoverTarget - 8]);
                    cards[selectedCards.get(i)].setY(this.foundationX[hoverTarget - 8]);
                }
                if (hoverTarget == 2) {
                    tableau2.add(selectedCards.get(i));
                }
                if (hoverTarget == 3) {
                    tableau3.add(selectedCards.get(i));
                }
                if (hoverTarget == 4) {
                    tableau4.add(selectedCards.get(i));
                }
                if (hoverTarget == 8) {
                    foundation1.add(selectedCards.get(i));
                }
                if (hoverTarget == 9) {
                    foundation2.add(selectedCards.get(i));
                }
                if (hoverTarget == 10) {
                    foundation3.add(selectedCards.get(i));
                }
                if (hoverTarget == 11) {
                    foundation4.add(selectedCards.get(i));
                }
            }
            // Taking cards off column 1 may leave a face-down card on top; the check looks at the
            // column's new top.
            flipNeeded = tableau1.size() > 0 && !cards[tableau1.get(tableau1.size() - 1)].isFaceUp();
        } else {
            flipNeeded = false;
        }
        if (selectedTarget == 2) {
            for (int i = 0; i < selectedCards.size(); i++) {
                if (hoverTarget < 8) {
                    cards[selectedCards.get(i)].setX(tableauX[hoverTarget - 1]);
                    cards[selectedCards.get(i)].setY(nextCardY(hoverTarget));
                } else {
                    cards[selectedCards.get(i)].setX(foundationPileX[hoverTarget - 8]);
                    cards[selectedCards.get(i)].setY(this.foundationX[hoverTarget - 8]);
                }
                if (hoverTarget == 1) {
                    tableau1.add(selectedCards.get(i));
                }
                if (hoverTarget == 3) {
                    tableau3.add(selectedCards.get(i));
                }
                if (hoverTarget == 4) {
                    tableau4.add(selectedCards.get(i));
                }
                if (hoverTarget == 8) {
                    foundation1.add(selectedCards.get(i));
                }
                if (hoverTarget == 9) {
                    foundation2.add(selectedCards.get(i));
                }
                if (hoverTarget == 10) {
                    foundation3.add(selectedCards.get(i));
                }
                if (hoverTarget == 11) {
                    foundation4.add(selectedCards.get(i));
                }
            }
            // The same check runs for each column source and for the reserve, and any one of them
            // sets the flag.
            if (tableau2.size() > 0 && !cards[tableau2.get(tableau2.size() - 1)].isFaceUp()) {
                flipNeeded = true;
            }
        }
        if (selectedTarget == 3) {
            for (int i = 0; i < selectedCards.size(); i++) {
                if (hoverTarget < 8) {
                    cards[selectedCards.get(i)].setX(tableauX[hoverTarget - 1]);
                    cards[selectedCards.get(i)].setY(nextCardY(hoverTarget));
                } else {
                    cards[selectedCards.get(i)].setX(foundationPileX[hoverTarget - 8]);
                    cards[selectedCards.get(i)].setY(this.foundationX[hoverTarget - 8]);
                }
                if (hoverTarget == 1) {
                    tableau1.add(selectedCards.get(i));
                }
                if (hoverTarget == 2) {
                    tableau2.add(selectedCards.get(i));
                }
                if (hoverTarget == 4) {
                    tableau4.add(selectedCards.get(i));
                }
                if (hoverTarget == 8) {
                    foundation1.add(selectedCards.get(i));
                }
                if (hoverTarget == 9) {
                    foundation2.add(selectedCards.get(i));
                }
                if (hoverTarget == 10) {
                    foundation3.add(selectedCards.get(i));
                }
                if (hoverTarget == 11) {
                    foundation4.add(selectedCards.get(i));
                }
            }
            if (tableau3.size() > 0 && !cards[tableau3.get(tableau3.size() - 1)].isFaceUp()) {
                flipNeeded = true;
            }
        }
        if (selectedTarget == 4) {
            for (int i = 0; i < selectedCards.size(); i++) {
                if (hoverTarget < 8) {
                    cards[selectedCards.get(i)].setX(tableauX[hoverTarget - 1]);
                    cards[selectedCards.get(i)].setY(nextCardY(hoverTarget));
                } else {
                    cards[selectedCards.get(i)].setX(foundationPileX[hoverTarget - 8]);
                    cards[selectedCards.get(i)].setY(this.foundationX[hoverTarget - 8]);
                }
                if (hoverTarget == 1) {
                    tableau1.add(selectedCards.get(i));
                }
                if (hoverTarget == 2) {
                    tableau2.add(selectedCards.get(i));
                }
                if (hoverTarget == 3) {
                    tableau3.add(selectedCards.get(i));
                }
                if (hoverTarget == 8) {
                    foundation1.add(selectedCards.get(i));
                }
                if (hoverTarget == 9) {
                    foundation2.add(selectedCards.get(i));
                }
                if (hoverTarget == 10) {
                    foundation3.add(selectedCards.get(i));
                }
                if (hoverTarget == 11) {
                    foundation4.add(selectedCards.get(i));
                }
            }
            if (tableau4.size() > 0 && !cards[tableau4.get(tableau4.size() - 1)].isFaceUp()) {
                flipNeeded = true;
            }
        }
        if (selectedTarget == 8) {
            for (int i = 0; i < selectedCards.size(); i++) {
                if (hoverTarget < 8) {
                    cards[selectedCards.get(i)].setX(tableauX[hoverTarget - 1]);
                    // Cards coming from a foundation get their Y from the column length, tableauY
                    // + size × spacing, rather than from nextCardY.
                    cards[selectedCards.get(i)].setY(tableauY + pileSize(hoverTarget) * context.cardHeight * context.pileSpacing[hoverTarget - 1]);
                } else {
                    cards[selectedCards.get(i)].setX(foundationPileX[hoverTarget - 8]);
                    cards[selectedCards.get(i)].setY(this.foundationX[hoverTarget - 8]);
                }
                if (hoverTarget == 1) {
                    tableau1.add(selectedCards.get(i));
                }
                if (hoverTarget == 2) {
                    tableau2.add(selectedCards.get(i));
                }
                if (hoverTarget == 3) {
                    tableau3.add(selectedCards.get(i));
                }
                if (hoverTarget == 4) {
                    tableau4.add(selectedCards.get(i));
                }
                if (hoverTarget == 9) {
                    foundation2.add(selectedCards.get(i));
                }
                if (hoverTarget == 10) {
                    foundation3.add(selectedCards.get(i));
                }
                if (hoverTarget == 11) {
                    foundation4.add(selectedCards.get(i));
                }
            }
        }
        if (selectedTarget == 9) {
            for (int i = 0; i < selectedCards.size(); i++) {
                if (hoverTarget < 8) {
                    cards[selectedCards.get(i)].setX(tableauX[hoverTarget - 1]);
                    cards[selectedCards.get(i)].setY(tableauY + pileSize(hoverTarget) * context.cardHeight * context.pileSpacing[hoverTarget - 1]);
                } else {
                    cards[selectedCards.get(i)].setX(foundationPileX[hoverTarget - 8]);
                    cards[selectedCards.get(i)].setY(this.foundationX[hoverTarget - 8]);
                }
                if (hoverTarget == 1) {
                    tableau1.add(selectedCards.get(i));
                }
                if (hoverTarget == 2) {
                    tableau2.add(selectedCards.get(i));
                }
                if (hoverTarget == 3) {
                    tableau3.add(selectedCards.get(i));
                }
                if (hoverTarget == 4) {
                    tableau4.add(selectedCards.get(i));
                }
                if (hoverTarget == 8) {
                    foundation1.add(selectedCards.get(i));
                }
                if (hoverTarget == 10) {
                    foundation3.add(selectedCards.get(i));
                }
                if (hoverTarget == 11) {
                    foundation4.add(selectedCards.get(i));
                }
            }
        }
        if (selectedTarget == 10) {
            for (int i = 0; i < selectedCards.size(); i++) {
                if (hoverTarget < 8) {
                    cards[selectedCards.get(i)].setX(tableauX[hoverTarget - 1]);
                    cards[selectedCards.get(i)].setY(tableauY + pileSize(hoverTarget) * context.cardHeight * context.pileSpacing[hoverTarget - 1]);
                } else {
                    cards[selectedCards.get(i)].setX(foundationPileX[hoverTarget - 8]);
                    cards[selectedCards.get(i)].setY(this.foundationX[hoverTarget - 8]);
                }
                if (hoverTarget == 1) {
                    tableau1.add(selectedCards.get(i));
                }
                if (hoverTarget == 2) {
                    tableau2.add(selectedCards.get(i));
                }
                if (hoverTarget == 3) {
                    tableau3.add(selectedCards.get(i));
                }
                if (hoverTarget == 4) {
                    tableau4.add(selectedCards.get(i));
                }
                if (hoverTarget == 8) {
                    foundation1.add(selectedCards.get(i));
                }
                if (hoverTarget == 9) {
                    foundation2.add(selectedCards.get(i));
                }
                if (hoverTarget == 11) {
                    foundation4.add(selectedCards.get(i));
                }
            }
        }
        if (selectedTarget == 11) {
            for (int i = 0; i < selectedCards.size(); i++) {
                if (hoverTarget < 8) {
                    cards[selectedCards.get(i)].setX(tableauX[hoverTarget - 1]);
                    cards[selectedCards.get(i)].setY(tableauY + pileSize(hoverTarget) * context.cardHeight * context.pileSpacing[hoverTarget - 1]);
                } else {
                    cards[selectedCards.get(i)].setX(foundationPileX[hoverTarget - 8]);
                    cards[selectedCards.get(i)].setY(this.foundationX[hoverTarget - 8]);
                }
                if (hoverTarget == 1) {
                    tableau1.add(selectedCards.get(i));
                }
                if (hoverTarget == 2) {
                    tableau2.add(selectedCards.get(i));
                }
                if (hoverTarget == 3) {
                    tableau3.add(selectedCards.get(i));
                }
                if (hoverTarget == 4) {
                    tableau4.add(selectedCards.get(i));
                }
                if (hoverTarget == 8) {
                    foundation1.add(selectedCards.get(i));
                }
                if (hoverTarget == 9) {
                    foundation2.add(selectedCards.get(i));
                }
                if (hoverTarget == 10) {
                    foundation3.add(selectedCards.get(i));
                }
            }
        }
        if (selectedTarget == 20) {
            for (int i = 0; i < selectedCards.size(); i++) {
                if (hoverTarget < 8) {
                    cards[selectedCards.get(i)].setX(tableauX[hoverTarget - 1]);
                    cards[selectedCards.get(i)].setY(tableauY + pileSize(hoverTarget) * context.cardHeight * context.pileSpacing[hoverTarget - 1]);
                } else {
                    cards[selectedCards.get(i)].setX(foundationPileX[hoverTarget - 8]);
                    cards[selectedCards.get(i)].setY(this.foundationX[hoverTarget - 8]);
                }
                if (hoverTarget == 1) {
                    tableau1.add(selectedCards.get(i));
                }
                if (hoverTarget == 2) {
                    tableau2.add(selectedCards.get(i));
                }
                if (hoverTarget == 3) {
                    tableau3.add(selectedCards.get(i));
                }
                if (hoverTarget == 4) {
                    tableau4.add(selectedCards.get(i));
                }
                if (hoverTarget == 8) {
                    foundation1.add(selectedCards.get(i));
                }
                if (hoverTarget == 9) {
                    foundation2.add(selectedCards.get(i));
                }
                if (hoverTarget == 10) {
                    foundation3.add(selectedCards.get(i));
                }
                if (hoverTarget == 11) {
                    foundation4.add(selectedCards.get(i));
                }
            }
            // Taking from the reserve uncovers the next reserve card, which flips if it is face
            // down.
            if (kingPile.size() > 0 && !cards[kingPile.get(kingPile.size() - 1)].isFaceUp()) {
                flipNeeded = true;
            }
        }
        // The selection is cleared before layoutPiles so every card is in exactly one list.
        for (int i = selectedCards.size() - 1; i >= 0; i--) {
            selectedCards.remove(i);
        }
        resetMotion();
        layoutPiles();
        // Optionally refill an empty tableau column from the reserve.
        boolean autoMove;
        // The refill takes the reserve's top card for the first empty column among 1 to 4 and
        // starts a new moveKind 4 slide with selectedTarget 20, so finishMove runs again when it
        // lands. Only tableau ids are chosen here.
        if (context.autoFillTableau && kingPile.size() > 0) {
            hoverTarget = -10;
            if (hoverTarget == -10) {
                if (tableau1.size() == 0) {
                    hoverTarget = 1;
                } else if (tableau2.size() == 0) {
                    hoverTarget = 2;
                } else if (tableau3.size() == 0) {
                    hoverTarget = 3;
                } else if (tableau4.size() == 0) {
                    hoverTarget = 4;
                }
            }
            if (hoverTarget != -10) {
                // The lifted reserve card becomes selectedCards index 0, and its speed is set to
                // reach the column's next spot in moveTime.
                selectedCards.add(kingPile.get(kingPile.size() - 1));
                kingPile.remove(kingPile.size() - 1);
                float fromX = cards[selectedCards.get(0)].getX();
                float fromY = cards[selectedCards.get(0)].getY();
                selectedTarget = 20;
                float toX;
                float toY;
                if (hoverTarget >= 8) {
                    toX = foundationPileX[hoverTarget - 7 - 1];
                    toY = this.foundationX[hoverTarget - 7 - 1];
                } else {
                    toX = tableauX[hoverTarget - 1];
                    toY = nextCardY(hoverTarget);
                }
                moveSpeedX[0] = -((fromX - toX) / context.moveTime);
                moveSpeedY[0] = -((fromY - toY) / context.moveTime);
                moveKind = 4;
                moveElapsed = 0.0F;
                moveDuration = context.moveTime;
                state = GameState.MOVING;
                autoMove = true;
            } else {
                autoMove = false;
            }
        } else {
            autoMove = false;
        }
        // State is settled in order: IDLE unless a refill started, then FLIPPING if a card was
        // uncovered, since the later assignment wins.
        if (!autoMove) {
            state = GameState.IDLE;
        }
        if (flipNeeded) {
            // Uncovering a card earns 5 points in standard scoring.
            if (!noScoring) {
                money += 5;
            }
            moveElapsed = 0.0F;
            moveDuration = context.flipSpeed;
            moveKind = 0;
            if (context.soundEnabled) {
                context.flipSounds[randomInt(0, 2)].play();
            }
            state = GameState.FLIPPING;
        }
        // Movable flags are rebuilt only when nothing else is pending.
        if (state == GameState.IDLE) {
            updateMovableCards();
        }
        // The count rises once per finishMove call, so a refill counts as its own move when it
        // lands.
        moveCount++;
        if (moveCount == 100) {
            context.movesLayout.setText(context.mainFont, "000");
        }
        updateScoreText();
        dragging = false;
        released = false;
        grabOffsetX = 0.0F;
        grabOffsetY = 0.0F;
    }

    /**
     * Writes savedDeal one id per line, each line ended by CRLF, to a text file whose name
     * includes the current deal id, then stores that id in the context. When the file cannot be
     * opened, nothing is written and the id is not stored. A failed line write is printed and the
     * loop goes on to the next id.
     */
    private void saveDeal() {
        File file = new File("/mnt/sdcard/canfield" + context.getDealId() + ".txt");
        FileOutputStream stream;
        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            stream = null;
        }
        if (stream != null) {
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            for (int i = 0; i < savedDeal.size(); i++) {
                try {
                    writer.write(String.valueOf(savedDeal.get(i)) + "\r\n");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            context.storeDealId(context.getDealId());
        }
    }

    /**
     * Card count of a tableau column; every other pile id gives 0.
     */
    private int pileSize(int pile) {
        if (pile == 1) {
            return tableau1.size();
        }
        if (pile == 2) {
            return tableau2.size();
        }
        if (pile == 3) {
            return tableau3.size();
        }
        if (pile == 4) {
            return tableau4.size();
        }
        return 0;
    }

    /**
     * Zeroes all 100 speed slots and the buffer and clears drag state, so a new move starts with
     * no leftover velocity.
     */
    private void resetMotion() {
        for (int i = 0; i < 100; i++) {
            moveSpeedX[i] = 0.0F;
            moveSpeedY[i] = 0.0F;
            moveBuffer[i] = 0.0F;
        }
        released = false;
        dragging = false;
        grabOffsetX = 0.0F;
        grabOffsetY = 0.0F;
    }

    /**
     * Rebuilds the previous deal from savedDeal, which newGame keeps only for "Redeal". Positions
     * follow the same order as the other deals. Column and foundation cards start face up, and
     * reserve cards start face down except the last one dealt. savedDeal must hold 52 ids.
     * shouldSave is cleared so a repeated deal is not written again.
     */
    private void redeal() {
        int i = 0;
        int reserveIndex = 0;
        do {
            int id = savedDeal.get(i);
            cards[id].setId(id);
            cards[id].setRank(rankOf(id));
            cards[id].setSuit(suitOf(id));
            cards[id].setFaceUp(false);
            if (i == 0) {
                tableau1.add(Integer.valueOf(cards[id].getId()));
                cards[id].setX(tableauX[0]);
                // reserveIndex stays 0 until the reserve starts, so each column card sits at
                // tableauY.
                cards[id].setY(tableauY + reserveIndex * context.cardHeight * context.pileSpacing[0]);
                cards[id].setFaceUp(true);
            }
            if (i == 1) {
                tableau2.add(Integer.valueOf(cards[id].getId()));
                cards[id].setX(tableauX[1]);
                cards[id].setY(tableauY + reserveIndex * context.cardHeight * context.pileSpacing[1]);
                cards[id].setFaceUp(true);
            }
            if (i == 2) {
                tableau3.add(Integer.valueOf(cards[id].getId()));
                cards[id].setX(tableauX[2]);
                cards[id].setY(tableauY + reserveIndex * context.cardHeight * context.pileSpacing[2]);
                cards[id].setFaceUp(true);
            }
            if (i == 3) {
                tableau4.add(Integer.valueOf(cards[id].getId()));
                cards[id].setX(tableauX[3]);
                cards[id].setY(tableauY + reserveIndex * context.cardHeight * context.pileSpacing[3]);
                cards[id].setFaceUp(true);
            }
            if (i == 4) {
                foundation1.add(Integer.valueOf(cards[id].getId()));
                cards[id].setX(foundationPileX[0]);
                cards[id].setY(foundationX[0]);
                cards[id].setFaceUp(true);
                // The first foundation card fixes the rank every other foundation must start with.
                baseRank = rankOf(id);
            }
            if (i >= 5 && i < 18) {
                kingPile.add(Integer.valueOf(cards[id].getId()));
                cards[id].setX(kingColumnX);
                // Reserve cards are spaced by closedSpacing, one step for each earlier reserve
                // card.
                cards[id].setY(kingColumnY + reserveIndex * context.cardHeight * context.closedSpacing);
                reserveIndex++;
                if (i == 17) {
                    cards[id].setFaceUp(true);
                }
            }
            if (i >= 18) {
                stockPile.add(Integer.valueOf(cards[id].getId()));
                cards[id].setX(wasteX);
                cards[id].setY(wasteY);
            }
        } while (++i != 52);
        startDealAnimation(0);
        shouldSave = false;
    }

    /**
     * Flies the first 30 cards of the deal in from (worldWidth - cardWidth) / 2, 1.5 card heights
     * above the world's bottom edge. The int argument is not read. Stock and waste Y are
     * re-stacked first so the sprites aim at their final positions. On the very first deal every
     * sprite is skipped and no sound plays.
     */
    private void startDealAnimation(int unused) {
        int i1 = 0;
        for (int i = 0; i < stockPile.size(); i++) {
            cards[stockPile.get(i)].setY(wasteY - i / 5.0F);
        }
        for (int i = 0; i < waste.size(); i++) {
            cards[waste.get(i)].setY(foundationTargetY - i / 5.0F);
        }
        float startX = (context.worldWidth - context.cardWidth) * 0.5F;
        float startY = context.worldHeight - context.cardHeight * 1.5F;
        int reserveIndex = 0;
        int stockCount = 0;
        int id = 0;
        boolean faceUp = false;
        float toX = 0.0F;
        float toY = 0.0F;
        float delay = 0.0F;
        // Sprite 0 goes to the foundation card, 1 to 4 to the column cards, 5 to 17 to the
        // reserve, and 18 to 29 to the first 12 stock cards. Each group has its own base delay
        // plus i / 30, so sprite 5 starts at 0.23 + 5/30, about 0.40 s, and sprite 29 at 29/30 +
        // 0.25, about 1.22 s.
        for (int i = 0; i < 30; i++) {
            if (i == 1) {
                id = cards[tableau1.get(0)].getId();
                faceUp = cards[tableau1.get(0)].isFaceUp();
                toX = cards[tableau1.get(0)].getX();
                toY = cards[tableau1.get(0)].getY();
                delay = 0.15F + i / 30.0F;
            }
            if (i == 2) {
                id = cards[tableau2.get(0)].getId();
                faceUp = cards[tableau2.get(0)].isFaceUp();
                toX = cards[tableau2.get(0)].getX();
                toY = cards[tableau2.get(0)].getY();
                delay = 0.17F + i / 30.0F;
            }
            if (i == 3) {
                id = cards[tableau3.get(0)].getId();
                faceUp = cards[tableau3.get(0)].isFaceUp();
                toX = cards[tableau3.get(0)].getX();
                toY = cards[tableau3.get(0)].getY();
                delay = 0.19F + i / 30.0F;
            }
            if (i == 4) {
                id = cards[tableau4.get(0)].getId();
                faceUp = cards[tableau4.get(0)].isFaceUp();
                toX = cards[tableau4.get(0)].getX();
                toY = cards[tableau4.get(0)].getY();
                delay = 0.21F + i / 30.0F;
            }
            if (i == 0) {
                id = cards[foundation1.get(0)].getId();
                faceUp = cards[foundation1.get(0)].isFaceUp();
                toX = cards[foundation1.get(0)].getX();
                toY = cards[foundation1.get(0)].getY();
                delay = i / 30.0F;
            }
            if (i >= 5 && i < 18) {
                id = cards[kingPile.get(reserveIndex)].getId();
                faceUp = cards[kingPile.get(reserveIndex)].isFaceUp();
                toX = cards[kingPile.get(reserveIndex)].getX();
                toY = cards[kingPile.get(reserveIndex)].getY();
                delay = 0.23F + i / 30.0F;
                reserveIndex++;
            }
            if (i >= 18) {
                id = cards[stockPile.get(stockCount)].getId();
                faceUp = cards[stockPile.get(stockCount)].isFaceUp();
                toX = cards[stockPile.get(stockCount)].getX();
                toY = cards[stockPile.get(stockCount)].getY();
                delay = i / 30.0F + 0.25F;
                stockCount++;
            }
            // Each sprite copies its target card's id, face and final position.
            cardSprites[i].startDeal(id, faceUp, startX, startY, toX, toY, delay);
        }
        if (!firstDeal) {
            context.dealSounds[randomInt(0, 1)].play();
            return;
        }
        for (; i1 < 52; i1++) {
            cardSprites[i1].skip(true);
        }
    }

    /**
     * Starts a game in mode "Random", "Winning" or "Redeal". All piles, the selection, undo
     * history and hints are cleared, and savedDeal survives only for "Redeal". A game left with
     * moves made and not won counts as played and resets the streak, except on the first deal or a
     * redeal. Other mode strings deal no cards.
     */
    public final void newGame(String mode) {
        for (int i = tableau1.size() - 1; i >= 0; i--) {
            tableau1.remove(i);
        }
        for (int i = tableau2.size() - 1; i >= 0; i--) {
            tableau2.remove(i);
        }
        for (int i = tableau3.size() - 1; i >= 0; i--) {
            tableau3.remove(i);
        }
        for (int i = tableau4.size() - 1; i >= 0; i--) {
            tableau4.remove(i);
        }
        for (int i = foundation1.size() - 1; i >= 0; i--) {
            foundation1.remove(i);
        }
        for (int i = foundation2.size() - 1; i >= 0; i--) {
            foundation2.remove(i);
        }
        for (int i = foundation3.size() - 1; i >= 0; i--) {
            foundation3.remove(i);
        }
        for (int i = foundation4.size() - 1; i >= 0; i--) {
            foundation4.remove(i);
        }
        for (int i = kingPile.size() - 1; i >= 0; i--) {
            kingPile.remove(i);
        }
        for (int i = stockPile.size() - 1; i >= 0; i--) {
            stockPile.remove(i);
        }
        for (int i = waste.size() - 1; i >= 0; i--) {
            waste.remove(i);
        }
        for (int i = selectedCards.size() - 1; i >= 0; i--) {
            selectedCards.remove(i);
        }
        if (!mode.equals("Redeal")) {
            for (int i = savedDeal.size() - 1; i >= 0; i--) {
                savedDeal.remove(i);
            }
        }
        for (int i = undoStack.size() - 1; i >= 0; i--) {
            undoStack.remove(i);
        }
        for (int i = moveStack.size() - 1; i >= 0; i--) {
            moveStack.remove(i);
        }
        resetMotion();
        if (!won && !allFilled && !firstDeal && moveCount > 0 && !mode.equals("Redeal")) {
            gamesWon = 0;
            context.resetStreak();
            context.setGamesPlayed(context.getGamesPlayed() + 1);
        }
        elapsedSeconds = 0;
        money = 0;
        moveCount = 0;
        secondTimer = 0.0F;
        seconds = 0;
        minutes = 0;
        allFilled = false;
        won = false;
        noScoring = false;
        // The shared started counter skips the very first deal.
        if (!firstDeal) {
            Settings.gamesStarted++;
        }
        // newDeal flips on every call, and clearNewDeal sets it false.
        newDeal ^= true;
        if (context.noScoringMode) {
            noScoring = true;
            // In noScoringMode the score starts at -52 and follows the second table in release.
            money = -52;
        }
        dealing = true;
        showResult = false;
        updateScoreText();
        updateTimeText();
        // Cards are drawn by rejection: a random id from 0 to 51 is retried until it is not yet in
        // savedDeal, and the first free one is placed and recorded. The order matches the other
        // deals: one card per column, one foundation card that sets baseRank, 13 reserve cards,
        // then 34 stock cards, 52 in all. Near the end most tries repeat; the last card takes 52
        // tries on average.
        if (mode.equals("Random")) {
            for (int i = 0; i <= 0; i++) {
                boolean placed = false;
                while (!placed) {
                    int id = randomInt(0, 51);
                    boolean used = false;
                    for (int j = savedDeal.size() - 1; j >= 0; j--) {
                        if (savedDeal.get(j) == id) {
                            used = true;
                            break;
                        }
                    }
                    if (!used) {
                        cards[id].setId(id);
                        cards[id].setX(tableauX[0]);
                        // The height term is multiplied by 0, so each column card sits at
                        // tableauY.
                        cards[id].setY(tableauY + context.cardHeight * 0.0F * context.pileSpacing[0]);
                        cards[id].setRank(rankOf(id));
                        cards[id].setSuit(suitOf(id));
                        cards[id].setFaceUp(true);
                        tableau1.add(id);
                        savedDeal.add(id);
                        placed = true;
                    }
                }
            }
            for (int i = 0; i <= 0; i++) {
                boolean placed = false;
                while (!placed) {
                    int id = randomInt(0, 51);
                    boolean used = false;
                    for (int j = savedDeal.size() - 1; j >= 0; j--) {
                        if (savedDeal.get(j) == id) {
                            used = true;
                            break;
                        }
                    }
                    if (!used) {
                        cards[id].setId(id);
                        cards[id].setX(tableauX[1]);
                        cards[id].setY(tableauY + context.cardHeight * 0.0F * context.pileSpacing[1]);
                        cards[id].setRank(rankOf(id));
                        cards[id].setSuit(suitOf(id));
                        cards[id].setFaceUp(true);
                        tableau2.add(id);
                        savedDeal.add(id);
                        placed = true;
                    }
                }
            }
            for (int i = 0; i <= 0; i++) {
                boolean placed = false;
                while (!placed) {
                    int id = randomInt(0, 51);
                    boolean used = false;
                    for (int j = savedDeal.size() - 1; j >= 0; j--) {
                        if (savedDeal.get(j) == id) {
                            used = true;
                            break;
                        }
                    }
                    if (!used) {
                        cards[id].setId(id);
                        cards[id].setX(tableauX[2]);
                        cards[id].setY(tableauY + context.cardHeight * 0.0F * context.pileSpacing[2]);
                        cards[id].setRank(rankOf(id));
                        cards[id].setSuit(suitOf(id));
                        cards[id].setFaceUp(true);
                        tableau3.add(id);
                        savedDeal.add(id);
                        placed = true;
                    }
                }
            }
            for (int i = 0; i <= 0; i++) {
                boolean placed = false;
                while (!placed) {
                    int id = randomInt(0, 51);
                    boolean used = false;
                    for (int j = savedDeal.size() - 1; j >= 0; j--) {
                        if (savedDeal.get(j) == id) {
                            used = true;
                            break;
                        }
                    }
                    if (!used) {
                        cards[id].setId(id);
                        cards[id].setX(tableauX[3]);
                        cards[id].setY(tableauY + context.cardHeight * 0.0F * context.pileSpacing[3]);
                        cards[id].setRank(rankOf(id));
                        cards[id].setSuit(suitOf(id));
                        cards[id].setFaceUp(true);
                        tableau4.add(id);
                        savedDeal.add(id);
                        placed = true;
                    }
                }
            }
            for (int i = 0; i <= 0; i++) {
                boolean placed = false;
                while (!placed) {
                    int id = randomInt(0, 51);
                    boolean used = false;
                    for (int j = savedDeal.size() - 1; j >= 0; j--) {
                        if (savedDeal.get(j) == id) {
                            used = true;
                            break;
                        }
                    }
                    if (!used) {
                        cards[id].setId(id);
                        cards[id].setX(foundationPileX[0]);
                        cards[id].setY(this.foundationX[0]);
                        cards[id].setRank(rankOf(id));
                        cards[id].setSuit(suitOf(id));
                        cards[id].setFaceUp(true);
                        foundation1.add(id);
                        savedDeal.add(id);
                        this.baseRank = rankOf(id);
                        placed = true;
                    }
                }
            }
            for (int i = 0; i < 13; i++) {
                boolean placed = false;
                while (!placed) {
                    int id = randomInt(0, 51);
                    boolean used = false;
                    for (int j = savedDeal.size() - 1; j >= 0; j--) {
                        if (savedDeal.get(j) == id) {
                            used = true;
                            break;
                        }
                    }
                    if (!used) {
                        cards[id].setId(id);
                        cards[id].setX(kingColumnX);
                        cards[id].setY(kingColumnY + i * context.cardHeight * context.pileSpacing[5]);
                        cards[id].setRank(rankOf(id));
                        cards[id].setSuit(suitOf(id));
                        cards[id].setFaceUp(false);
                        kingPile.add(id);
                        savedDeal.add(id);
                        placed = true;
                    }
                }
            }
            // Only the reserve's top card starts face up.
            cards[kingPile.get(kingPile.size() - 1)].setFaceUp(true);
            for (int i = 0; i < 34; i++) {
                boolean placed = false;
                while (!placed) {
                    int id = randomInt(0, 51);
                    boolean used = false;
                    for (int j = savedDeal.size() - 1; j >= 0; j--) {
                        if (savedDeal.get(j) == id) {
                            used = true;
                            break;
                        }
                    }
                    if (!used) {
                        cards[id].setId(id);
                        cards[id].setX(wasteX);
                        cards[id].setY(wasteY);
                        cards[id].setRank(rankOf(id));
                        cards[id].setSuit(suitOf(id));
                        cards[id].setFaceUp(false);
                        stockPile.add(id);
                        savedDeal.add(id);
                        placed = true;
                    }
                }
            }
            layoutPiles();
            startDealAnimation(0);
            shouldSave = true;
        } else if (mode.equals("Winning")) {
            // Picks one of 23 bundled deal files, each listing card ids one per line in the same
            // position order. Every id is also appended to savedDeal so "Redeal" can replay the
            // deal.
            int dealNumber = randomInt(1, 23);
            com.badlogic.gdx.files.FileHandle handle = com.badlogic.gdx.Gdx.files.internal("data/winablegames/solitaire_canfield" + dealNumber + ".txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(handle.read()));
            int index = 0;
            int reserveIndex = 0;
            try {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Each line must be a plain integer id. A read failure is printed, and
                    // whatever was read before it stays dealt.
                    int id = Integer.parseInt(line);
                    cards[id].setId(id);
                    cards[id].setRank(rankOf(id));
                    cards[id].setSuit(suitOf(id));
                    cards[id].setFaceUp(false);
                    if (index == 0) {
                        tableau1.add(Integer.valueOf(cards[id].getId()));
                        cards[id].setX(tableauX[0]);
                        cards[id].setY(tableauY + reserveIndex * context.cardHeight * context.pileSpacing[0]);
                        cards[id].setFaceUp(true);
                    }
                    if (index == 1) {
                        tableau2.add(Integer.valueOf(cards[id].getId()));
                        cards[id].setX(tableauX[1]);
                        cards[id].setY(tableauY + reserveIndex * context.cardHeight * context.pileSpacing[1]);
                        cards[id].setFaceUp(true);
                    }
                    if (index == 2) {
                        tableau3.add(Integer.valueOf(cards[id].getId()));
                        cards[id].setX(tableauX[2]);
                        cards[id].setY(tableauY + reserveIndex * context.cardHeight * context.pileSpacing[2]);
                        cards[id].setFaceUp(true);
                    }
                    if (index == 3) {
                        tableau4.add(Integer.valueOf(cards[id].getId()));
                        cards[id].setX(tableauX[3]);
                        cards[id].setY(tableauY + reserveIndex * context.cardHeight * context.pileSpacing[3]);
                        cards[id].setFaceUp(true);
                    }
                    if (index == 4) {
                        foundation1.add(Integer.valueOf(cards[id].getId()));
                        cards[id].setX(foundationPileX[0]);
                        cards[id].setY(this.foundationX[0]);
                        cards[id].setFaceUp(true);
                        this.baseRank = rankOf(id);
                    }
                    if (index >= 5 && index < 18) {
                        kingPile.add(Integer.valueOf(cards[id].getId()));
                        cards[id].setX(kingColumnX);
                        cards[id].setY(kingColumnY + reserveIndex * context.cardHeight * context.closedSpacing);
                        reserveIndex++;
                        if (index == 17) {
                            cards[id].setFaceUp(true);
                        }
                    }
                    if (index >= 18) {
                        stockPile.add(Integer.valueOf(cards[id].getId()));
                        cards[id].setX(wasteX);
                        cards[id].setY(wasteY);
                    }
                    savedDeal.add(id);
                    index++;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            startDealAnimation(0);
            // File deals are never written back.
            shouldSave = false;
        } else if (mode.equals("Redeal")) {
            redeal();
        }
        // The popups, menus and buttons return to their start state for the new game.
        congratsPopup.reset();
        wonPopup.reset();
        newGameMenu.unlock();
        sidebar.reset();
        stockButton.setEnabled(true);
        undoButton.setEnabled(false);
        winHandled = false;
        firstDeal = false;
        context.movesLayout.setText(context.mainFont, "00");
        context.timeLayout.setText(context.mainFont, "0:12");
        scoreBoard.setBestScore(context.getBestScore());
        scoreBoard.setBestTime(context.getBestTime());
        scoreBoard.setPlayTime(context.getPlayTime());
        scoreBoard.setStreak(context.getStreak());
        scoreBoard.setGamesPlayed(context.getGamesPlayed());
        scoreBoard.setWinRate(context.getGamesPlayed(), context.getGamesWon());
        // Movable flags and hints are computed for the fresh board before play begins.
        updateMovableCards();
        state = GameState.IDLE;
    }

    /**
     * Tests the lifted cards against other piles as a tap would, records the first legal target in
     * moveStack as (source, target, index), and then puts the cards back. The search covers 12 ids
     * starting after the source and wrapping to 0 past 12, so from column 2 it tries 3 to 12, then
     * 0 and 1. updateMovableCards only probes column, waste and reserve sources, and the branches
     * below return those cards to their own list.
     */
    private boolean findMoveForSelection() {
        boolean found = false;
        int wrapTarget = 0;
        for (int step = 0; step < 12; step++) {
            int target = won ? step + 9 : selectedTarget + step + 1;
            if (target > 12) {
                target = wrapTarget++;
            }
            if (canDrop(0.0F, 0.0F, target)) {
                found = true;
                break;
            }
        }
        if (found) {
            Move move = new Move((byte) selectedTarget, (byte) hoverTarget, (byte) selectedIndex);
            moveStack.add(move);
        }
        // Cards go back in bottom-to-top order, leaving the pile as it was before the probe.
        for (int i = 0; i < selectedCards.size(); i++) {
            if (selectedTarget == 1) {
                tableau1.add(selectedCards.get(i));
            }
            if (selectedTarget == 2) {
                tableau2.add(selectedCards.get(i));
            }
            if (selectedTarget == 3) {
                tableau3.add(selectedCards.get(i));
            }
            if (selectedTarget == 4) {
                tableau4.add(selectedCards.get(i));
            }
            if (selectedTarget == 9) {
                foundation1.add(selectedCards.get(i));
            }
            if (selectedTarget == 10) {
                foundation2.add(selectedCards.get(i));
            }
            if (selectedTarget == 11) {
                foundation3.add(selectedCards.get(i));
            }
            if (selectedTarget == 12) {
                foundation4.add(selectedCards.get(i));
            }
            if (selectedTarget == 13) {
                waste.add(selectedCards.get(i));
            }
            if (selectedTarget == 20) {
                kingPile.add(selectedCards.get(i));
            }
        }
        for (int i = selectedCards.size() - 1; i >= 0; i--) {
            selectedCards.remove(i);
        }
        return found;
    }

    /**
     * Clears moveStack and every movable flag, then probes each candidate. A column is probed from
     * its top card down: the top card is always tested, and each lower card only while its suit
     * alternates with the card next above it in the fan, stopping at the first break. A probe
     * selects the card with a synthetic point, lifts it with everything above it, and runs
     * findMoveForSelection; on success the card and all cards above it are marked movable. The
     * waste and reserve top cards are probed last.
     */
    private void updateMovableCards() {
        com.badlogic.gdx.Gdx.app.log("test99", "setMoveAbleCards() called");
        for (int i = moveStack.size() - 1; i >= 0; i--) {
            moveStack.remove(i);
        }
        for (int i = 0; i < 52; i++) {
            cards[i].setMovable(false);
        }
        int size = tableau1.size();
        char lastSuit = 't';
        if (size > 0 && tableau1.size() > 0) {
            char belowSuit = 't';
            for (int i = tableau1.size() - 1; i >= 0; i--) {
                if (i == tableau1.size() - 1) {
                    // The point is the column's centre, just below the card's top edge. Scanning
                    // from the top picks this card, because the next card in the fan starts a full
                    // spacing lower.
                    selectAt(tableauX[0] + context.cardWidth * 0.5F, cards[tableau1.get(i)].getY() + context.pileSpacing[0] * 0.5F);
                    takeSelected();
                    if (findMoveForSelection()) {
                        for (int j = i; j < tableau1.size(); j++) {
                            cards[tableau1.get(j)].setMovable(true);
                        }
                    }
                } else {
                    if (!isAlternate(belowSuit, cards[tableau1.get(i)].getSuit())) {
                        break;
                    }
                    selectAt(tableauX[0] + context.cardWidth * 0.5F, cards[tableau1.get(i)].getY() + context.pileSpacing[0] * 0.5F);
                    takeSelected();
                    if (findMoveForSelection()) {
                        for (int j = i; j < tableau1.size(); j++) {
                            cards[tableau1.get(j)].setMovable(true);
                        }
                    }
                }
                // belowSuit ends each pass as this card's suit, which the next, lower card is
                // compared against.
                belowSuit = cards[tableau1.get(i)].getSuit();
                tableau1.get(i);
            }
        }
        if (tableau2.size() > 0 && tableau2.size() > 0) {
            char belowSuit = 't';
            for (int i = tableau2.size() - 1; i >= 0; i--) {
                if (i == tableau2.size() - 1) {
                    selectAt(tableauX[1] + context.cardWidth * 0.5F, cards[tableau2.get(i)].getY() + context.pileSpacing[1] * 0.5F);
                    takeSelected();
                    if (findMoveForSelection()) {
                        for (int j = i; j < tableau2.size(); j++) {
                            cards[tableau2.get(j)].setMovable(true);
                        }
                    }
                } else {
                    if (!isAlternate(belowSuit, cards[tableau2.get(i)].getSuit())) {
                        break;
                    }
                    selectAt(tableauX[1] + context.cardWidth * 0.5F, cards[tableau2.get(i)].getY() + context.pileSpacing[1] * 0.5F);
                    takeSelected();
                    if (findMoveForSelection()) {
                        for (int j = i; j < tableau2.size(); j++) {
                            cards[tableau2.get(j)].setMovable(true);
                        }
                    }
                }
                belowSuit = cards[tableau2.get(i)].getSuit();
                tableau2.get(i);
            }
        }
        if (tableau3.size() > 0 && tableau3.size() > 0) {
            char belowSuit = 't';
            for (int i = tableau3.size() - 1; i >= 0; i--) {
                if (i == tableau3.size() - 1) {
                    selectAt(tableauX[2] + context.cardWidth * 0.5F, cards[tableau3.get(i)].getY() + context.pileSpacing[2] * 0.5F);
                    takeSelected();
                    if (findMoveForSelection()) {
                        for (int j = i; j < tableau3.size(); j++) {
                            cards[tableau3.get(j)].setMovable(true);
                        }
                    }
                } else {
                    if (!isAlternate(belowSuit, cards[tableau3.get(i)].getSuit())) {
                        break;
                    }
                    selectAt(tableauX[2] + context.cardWidth * 0.5F, cards[tableau3.get(i)].getY() + context.pileSpacing[2] * 0.5F);
                    takeSelected();
                    if (findMoveForSelection()) {
                        for (int j = i; j < tableau3.size(); j++) {
                            cards[tableau3.get(j)].setMovable(true);
                        }
                    }
                }
                belowSuit = cards[tableau3.get(i)].getSuit();
                tableau3.get(i);
            }
        }
        if (tableau4.size() > 0 && tableau4.size() > 0) {
            for (int i = tableau4.size() - 1; i >= 0; i--) {
                if (i == tableau4.size() - 1) {
                    selectAt(tableauX[3] + context.cardWidth * 0.5F, cards[tableau4.get(i)].getY() + context.pileSpacing[3] * 0.5F);
                    takeSelected();
                    if (findMoveForSelection()) {
                        for (int j = i; j < tableau4.size(); j++) {
                            cards[tableau4.get(j)].setMovable(true);
                        }
                    }
                } else {
                    // Column 4 uses lastSuit in the same role. Its starting value is never
                    // compared, because the top card always takes the first branch.
                    if (!isAlternate(lastSuit, cards[tableau4.get(i)].getSuit())) {
                        break;
                    }
                    selectAt(tableauX[3] + context.cardWidth * 0.5F, cards[tableau4.get(i)].getY() + context.pileSpacing[3] * 0.5F);
                    takeSelected();
                    if (findMoveForSelection()) {
                        for (int j = i; j < tableau4.size(); j++) {
                            cards[tableau4.get(j)].setMovable(true);
                        }
                    }
                }
                lastSuit = cards[tableau4.get(i)].getSuit();
                tableau4.get(i);
            }
        }
        if (waste.size() > 0) {
            // The waste and reserve are probed at the centre of their top card.
            selectAt(cards[waste.get(waste.size() - 1)].getX() + context.cardWidth * 0.5F, cards[waste.get(waste.size() - 1)].getY() + context.cardHeight * 0.5F);
            takeSelected();
            if (findMoveForSelection()) {
                cards[waste.get(waste.size() - 1)].setMovable(true);
            } else {
                cards[waste.get(waste.size() - 1)].setMovable(false);
            }
        }
        if (kingPile.size() > 0) {
            selectAt(cards[kingPile.get(kingPile.size() - 1)].getX() + context.cardWidth * 0.5F, cards[kingPile.get(kingPile.size() - 1)].getY() + context.cardHeight * 0.5F);
            takeSelected();
            if (findMoveForSelection()) {
                cards[kingPile.get(kingPile.size() - 1)].setMovable(true);
                return;
            }
            cards[kingPile.get(kingPile.size() - 1)].setMovable(false);
        }
    }

    /**
     * Returns a whole number from min to max inclusive: Math.random in [0, 1) times the count of
     * values, plus min, floored. randomInt(0, 2) gives 0, 1 or 2.
     */
    private static int randomInt(int min, int max) {
        return (int) Math.floor(Math.random() * (double) (max - min + 1) + (double) min);
    }

    public final boolean isWon() {
        return won;
    }

    public final boolean isDragging() {
        return dragging;
    }

    public final boolean isReleased() {
        return released;
    }

    /**
     * The caller sets this while the pointer moves; release reads it to choose drag or tap
     * handling.
     */
    public final void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    /**
     * Clears released; the argument is not read.
     */
    public final void clearReleased(boolean ignored) {
        released = false;
    }

    public final float getGrabOffsetX() {
        return grabOffsetX;
    }

    public final float getGrabOffsetY() {
        return grabOffsetY;
    }

    /**
     * Both reset methods store -100 whatever argument they are given.
     */
    public final void resetDragStartX(float ignored) {
        dragStartX = -100.0F;
    }

    public final void resetDragStartY(float ignored) {
        dragStartY = -100.0F;
    }

    public final float getDragStartX() {
        return dragStartX;
    }

    public final float getDragStartY() {
        return dragStartY;
    }

    /**
     * These texts are rebuilt by updateScoreText and updateTimeText, not on each call.
     */
    public final String getMoneyText() {
        return moneyText;
    }

    public final String getMovesText() {
        return movesText;
    }

    public final String getTimeText() {
        return timeText;
    }

    /**
     * Only money and moveCount are turned into text here; the clock has its own method.
     */
    private void updateScoreText() {
        moneyText = "" + money;
        movesText = "" + moveCount;
    }

    /**
     * Seconds below 10 get a leading zero, so 3 minutes 7 seconds becomes 3:07.
     */
    private void updateTimeText() {
        timeText = "" + minutes;
        if (seconds < 10) {
            timeText = timeText + ":0" + seconds;
            return;
        }
        timeText = timeText + ":" + seconds;
    }

    /**
     * Gives the Y where the next card goes on a column or on the reserve. That is the top card's Y
     * plus closedSpacing card heights if the top card is face down, or that pile's spacing if it
     * is face up. With a top Y of 200, spacing 0.35 and card height 90, the result is 231.5. Empty
     * piles and other ids give tableauY.
     */
    private float nextCardY(int pile) {
        if (pile == 1 && tableau1.size() > 0) {
            if (!cards[tableau1.get(tableau1.size() - 1)].isFaceUp()) {
                return cards[tableau1.get(tableau1.size() - 1)].getY() + context.closedSpacing * context.cardHeight;
            }
            return cards[tableau1.get(tableau1.size() - 1)].getY() + context.pileSpacing[0] * context.cardHeight;
        }
        if (pile == 2 && tableau2.size() > 0) {
            if (!cards[tableau2.get(tableau2.size() - 1)].isFaceUp()) {
                return cards[tableau2.get(tableau2.size() - 1)].getY() + context.closedSpacing * context.cardHeight;
            }
            return cards[tableau2.get(tableau2.size() - 1)].getY() + context.pileSpacing[1] * context.cardHeight;
        }
        if (pile == 3 && tableau3.size() > 0) {
            if (!cards[tableau3.get(tableau3.size() - 1)].isFaceUp()) {
                return cards[tableau3.get(tableau3.size() - 1)].getY() + context.closedSpacing * context.cardHeight;
            }
            return cards[tableau3.get(tableau3.size() - 1)].getY() + context.pileSpacing[2] * context.cardHeight;
        }
        if (pile == 4 && tableau4.size() > 0) {
            if (!cards[tableau4.get(tableau4.size() - 1)].isFaceUp()) {
                return cards[tableau4.get(tableau4.size() - 1)].getY() + context.closedSpacing * context.cardHeight;
            }
            return cards[tableau4.get(tableau4.size() - 1)].getY() + context.pileSpacing[3] * context.cardHeight;
        }
        if (pile == 20 && kingPile.size() > 0) {
            if (!cards[kingPile.get(kingPile.size() - 1)].isFaceUp()) {
                return cards[kingPile.get(kingPile.size() - 1)].getY() + context.closedSpacing * context.cardHeight;
            }
            return cards[kingPile.get(kingPile.size() - 1)].getY() + context.pileSpacing[5] * context.cardHeight;
        }
        return tableauY;
    }

    /**
     * Recomputes column spacing and re-stacks every card's Y from list order. A column at or above
     * the limit (13 in layout mode 1, 10 otherwise) loses 0.015 of spacing per card beyond the
     * limit: at limit 10 a 14-card column gets 0.35 - 0.06 = 0.29. Each card after the first sits
     * one gap below the previous card, and the gap is closedSpacing under a face-down card. The
     * first card of each pile keeps its Y.
     */
    private void layoutPiles() {
        int limit;
        if (context.layoutMode == 1) {
            limit = 13;
        } else {
            limit = 10;
        }
        int size = tableau1.size();
        int i1 = 0;
        if (size >= limit) {
            context.pileSpacing[0] = (limit - tableau1.size()) * 0.015F + 0.35F;
        } else {
            context.pileSpacing[0] = 0.35F;
        }
        if (tableau2.size() >= limit) {
            context.pileSpacing[1] = (limit - tableau2.size()) * 0.015F + 0.35F;
        } else {
            context.pileSpacing[1] = 0.35F;
        }
        if (tableau3.size() >= limit) {
            context.pileSpacing[2] = (limit - tableau3.size()) * 0.015F + 0.35F;
        } else {
            context.pileSpacing[2] = 0.35F;
        }
        if (tableau4.size() >= limit) {
            context.pileSpacing[3] = (limit - tableau4.size()) * 0.015F + 0.35F;
        } else {
            context.pileSpacing[3] = 0.35F;
        }
        for (int i = 0; i < tableau1.size(); i++) {
            if (i > 0) {
                float gap = cards[tableau1.get(i - 1)].isFaceUp() ? context.pileSpacing[0] : context.closedSpacing;
                cards[tableau1.get(i)].setY(cards[tableau1.get(i - 1)].getY() + gap * context.cardHeight);
            }
        }
        for (int i = 0; i < tableau2.size(); i++) {
            if (i > 0) {
                float gap = cards[tableau2.get(i - 1)].isFaceUp() ? context.pileSpacing[1] : context.closedSpacing;
                cards[tableau2.get(i)].setY(cards[tableau2.get(i - 1)].getY() + gap * context.cardHeight);
            }
        }
        for (int i = 0; i < tableau3.size(); i++) {
            if (i > 0) {
                float gap = cards[tableau3.get(i - 1)].isFaceUp() ? context.pileSpacing[2] : context.closedSpacing;
                cards[tableau3.get(i)].setY(cards[tableau3.get(i - 1)].getY() + gap * context.cardHeight);
            }
        }
        for (int i = 0; i < tableau4.size(); i++) {
            if (i > 0) {
                float gap = cards[tableau4.get(i - 1)].isFaceUp() ? context.pileSpacing[3] : context.closedSpacing;
                cards[tableau4.get(i)].setY(cards[tableau4.get(i - 1)].getY() + gap * context.cardHeight);
            }
        }
        // The reserve uses pileSpacing[5], which this method leaves unchanged.
        for (int i = 0; i < kingPile.size(); i++) {
            if (i > 0) {
                float gap = cards[kingPile.get(i - 1)].isFaceUp() ? context.pileSpacing[5] : context.closedSpacing;
                cards[kingPile.get(i)].setY(cards[kingPile.get(i - 1)].getY() + gap * context.cardHeight);
            }
        }
        // Stock and waste cards each rise 1/5 unit, so the top card sits highest and the stack
        // looks thick.
        for (int i = 0; i < stockPile.size(); i++) {
            cards[stockPile.get(i)].setY(wasteY - i / 5.0F);
        }
        for (; i1 < waste.size(); i1++) {
            cards[waste.get(i1)].setY(foundationTargetY - i1 / 5.0F);
        }
    }

    /**
     * Rebuilds the layout for orientation 1, a world 360 wide, or orientation 2, a world 360 high.
     * It sets card size, every pile's position, buttons, fonts, labels and menus, then moves every
     * card to its pile. Other values skip both geometry blocks but still re-place the cards and
     * use the second set of font scales.
     */
    public final void setOrientation(int orientation) {
        if (orientation == 1) {
            boolean layoutFlag = Settings.layoutFlag;
            spacing = 0.0F;
            context.worldWidth = 360.0F;
            context.worldHeight = context.screenHeight / (context.screenWidth / context.worldWidth);
            context.cardGap = 2.5F;
            // Six card widths and five gaps fill the width: (360 - 12.5) / 6 ≈ 57.9, and the
            // height is 1.5 times that, ≈ 86.9.
            context.cardWidth = (context.worldWidth - context.cardGap * 5.0F) / 6.0F;
            context.cardHeight = context.cardWidth * 1.5F;
            context.flipSpeed = 260.0F;
            for (int i = 0; i < 52; i++) {
                cards[i].setWidth(context.cardWidth);
                cards[i].setHeight(context.cardHeight);
            }
            // In this layout the foundations form a row at Y 80 along the top.
            this.foundationX[0] = 80.0F;
            this.foundationX[1] = 80.0F;
            this.foundationX[2] = 80.0F;
            this.foundationX[3] = 80.0F;
            foundationPileX[0] = context.cardGap * 0.0F + context.cardWidth * 0.0F;
            foundationPileX[1] = context.cardGap * 0.5F + context.cardWidth * 1.0F;
            foundationPileX[2] = context.cardGap * 1.0F + context.cardWidth * 2.0F;
            foundationPileX[3] = context.cardGap * 1.5F + context.cardWidth * 3.0F;
            tableauY = context.cardHeight * 1.1F + 80.0F;
            // Four columns plus the reserve as a fifth are centred. With the sizes above, the left
            // margin is (360 - 289.6 - 10) / 2 ≈ 30.2.
            tableauX[0] = (context.worldWidth - context.cardWidth * 5.0F - context.cardGap * 4.0F) * 0.5F + context.cardWidth * 0.0F + context.cardGap * 0.0F;
            tableauX[1] = (context.worldWidth - context.cardWidth * 5.0F - context.cardGap * 4.0F) * 0.5F + context.cardWidth * 1.0F + context.cardGap * 1.0F;
            tableauX[2] = (context.worldWidth - context.cardWidth * 5.0F - context.cardGap * 4.0F) * 0.5F + context.cardWidth * 2.0F + context.cardGap * 2.0F;
            tableauX[3] = (context.worldWidth - context.cardWidth * 5.0F - context.cardGap * 4.0F) * 0.5F + context.cardWidth * 3.0F + context.cardGap * 3.0F;
            kingColumnX = (context.worldWidth - context.cardWidth * 5.0F - context.cardGap * 4.0F) * 0.5F + context.cardWidth * 4.0F + context.cardGap * 4.0F;
            kingColumnY = tableauY;
            // The stock sits at the far right and the waste one card and gap to its left.
            wasteX = context.cardGap * 5.0F + context.cardWidth * 5.0F;
            wasteY = this.foundationX[0];
            foundationTargetX = wasteX - context.cardWidth * 1.0F - context.cardGap * 1.0F;
            foundationTargetY = this.foundationX[0];
            stockButton.setX((context.worldWidth - 95.0F) * 0.5F);
            stockButton.setWidth(95.0F);
            stockButton.setY(context.worldHeight - 85.0F - 50.0F);
            stockButton.resetHeight(35.0F);
            undoButton.setX((context.worldWidth - 95.0F) * 0.5F);
            undoButton.setWidth(95.0F);
            undoButton.setY(context.worldHeight - 50.0F - 50.0F);
            undoButton.resetHeight(35.0F);
            yesButton.setX((context.worldWidth - 235.0F) * 0.5F);
            yesButton.setWidth(235.0F);
            yesButton.setY((context.worldHeight - 120.0F - 10.0F) * 0.5F - 10.0F);
            yesButton.resetHeight(60.0F);
            noButton.setX((context.worldWidth - 235.0F) * 0.5F);
            noButton.setWidth(235.0F);
            noButton.setY((context.worldHeight - 120.0F - 10.0F) * 0.5F + 60.0F + 10.0F);
            noButton.resetHeight(60.0F);
        } else if (orientation == 2) {
            context.worldHeight = 360.0F;
            // World width follows the screen's aspect ratio; a 1920 × 1080 screen gives 1920 / 3 =
            // 640.
            context.worldWidth = context.screenWidth / (context.screenHeight / context.worldHeight);
            context.cardGap = 1.0F;
            // Card width leaves 40% of the world for the side areas; at width 640 it is (640 - 5 -
            // 256) / 6 ≈ 63.2. Height splits 360 minus 22 into four, giving 84.5.
            context.cardWidth = (context.worldWidth - context.cardGap * 5.0F - context.worldWidth * 0.4F) / 6.0F;
            context.cardHeight = (context.worldHeight - 19.0F - 3.0F) / 4.0F;
            context.flipSpeed = 95.0F;
            for (int i = 0; i < 52; i++) {
                cards[i].setWidth(context.cardWidth);
                cards[i].setHeight(context.cardHeight);
            }
            // The foundations stack down the left edge, each one a card height minus closedSpacing
            // below the previous.
            this.foundationX[0] = context.closedSpacing * 0.0F;
            this.foundationX[1] = (float) ((double) context.cardHeight - (double) context.closedSpacing);
            this.foundationX[2] = (float) ((double) context.cardHeight * 2.0 - (double) (context.closedSpacing * 2.0F));
            this.foundationX[3] = (float) ((double) context.cardHeight * 3.0 - (double) (context.closedSpacing * 3.0F));
            foundationPileX[0] = context.cardGap;
            foundationPileX[1] = context.cardGap;
            foundationPileX[2] = context.cardGap;
            foundationPileX[3] = context.cardGap;
            tableauY = (int) ((double) context.cardHeight * 0.1);
            // The columns are centred as four and then shifted half a card left, which leaves room
            // for the reserve on their right.
            tableauX[0] = (context.worldWidth - context.cardWidth * 4.0F - context.cardGap * 3.0F) * 0.5F + context.cardWidth * 0.0F + context.cardGap * 0.0F - context.cardWidth * 0.5F;
            tableauX[1] = (context.worldWidth - context.cardWidth * 4.0F - context.cardGap * 3.0F) * 0.5F + context.cardWidth + context.cardGap - context.cardWidth * 0.5F;
            tableauX[2] = (context.worldWidth - context.cardWidth * 4.0F - context.cardGap * 3.0F) * 0.5F + context.cardWidth * 2.0F + context.cardGap * 2.0F - context.cardWidth * 0.5F;
            tableauX[3] = (context.worldWidth - context.cardWidth * 4.0F - context.cardGap * 3.0F) * 0.5F + context.cardWidth * 3.0F + context.cardGap * 3.0F - context.cardWidth * 0.5F;
            kingColumnX = tableauX[3] + context.cardWidth * 1.0F + context.cardGap * 1.0F;
            kingColumnY = tableauY;
            // The stock sits near the right edge at the third foundation's height, and the waste
            // higher up in the same column.
            wasteX = context.worldWidth - context.cardGap - context.cardWidth * 0.55F - context.cardWidth;
            wasteY = this.foundationX[2];
            foundationTargetX = wasteX;
            foundationTargetY = this.foundationX[0] + context.cardHeight * 0.5F;
            stockButton.setX((context.worldWidth - 40.0F) * 0.5F);
            stockButton.setWidth(40.0F);
            stockButton.setY(context.worldHeight - 85.0F);
            stockButton.resetHeight(35.0F);
            undoButton.setX((context.worldWidth - 40.0F) * 0.5F);
            undoButton.setWidth(40.0F);
            undoButton.setY(context.worldHeight - 40.0F);
            undoButton.resetHeight(35.0F);
            yesButton.setX((context.worldWidth - 100.0F) * 0.5F);
            yesButton.setWidth(100.0F);
            yesButton.setY((context.worldHeight - 120.0F - 10.0F) * 0.5F - 10.0F);
            yesButton.resetHeight(60.0F);
            noButton.setX((context.worldWidth - 100.0F) * 0.5F);
            noButton.setWidth(100.0F);
            noButton.setY((context.worldHeight - 120.0F - 10.0F) * 0.5F + 60.0F + 10.0F);
            noButton.resetHeight(60.0F);
        }
        // Cards are placed with plain index spacing here. layoutPiles below then corrects the gaps
        // under face-down cards and re-stacks the stock and waste downward at 1/5 unit per card,
        // replacing the upward offsets set here.
        for (int i = 0; i < tableau1.size(); i++) {
            cards[tableau1.get(i)].setX(tableauX[0]);
            cards[tableau1.get(i)].setY(tableauY + i * context.cardHeight * context.pileSpacing[0]);
        }
        for (int i = 0; i < tableau2.size(); i++) {
            cards[tableau2.get(i)].setX(tableauX[1]);
            cards[tableau2.get(i)].setY(tableauY + i * context.cardHeight * context.pileSpacing[1]);
        }
        for (int i = 0; i < tableau3.size(); i++) {
            cards[tableau3.get(i)].setX(tableauX[2]);
            cards[tableau3.get(i)].setY(tableauY + i * context.cardHeight * context.pileSpacing[2]);
        }
        for (int i = 0; i < tableau4.size(); i++) {
            cards[tableau4.get(i)].setX(tableauX[3]);
            cards[tableau4.get(i)].setY(tableauY + i * context.cardHeight * context.pileSpacing[3]);
        }
        for (int i = 0; i < kingPile.size(); i++) {
            cards[kingPile.get(i)].setX(kingColumnX);
            cards[kingPile.get(i)].setY(kingColumnY + i * context.cardHeight * context.pileSpacing[5]);
        }
        for (int i = 0; i < foundation1.size(); i++) {
            cards[foundation1.get(i)].setX(foundationPileX[0]);
            cards[foundation1.get(i)].setY(this.foundationX[0]);
        }
        for (int i = 0; i < foundation2.size(); i++) {
            cards[foundation2.get(i)].setX(foundationPileX[1]);
            cards[foundation2.get(i)].setY(this.foundationX[1]);
        }
        for (int i = 0; i < foundation3.size(); i++) {
            cards[foundation3.get(i)].setX(foundationPileX[2]);
            cards[foundation3.get(i)].setY(this.foundationX[2]);
        }
        for (int i = 0; i < foundation4.size(); i++) {
            cards[foundation4.get(i)].setX(foundationPileX[3]);
            cards[foundation4.get(i)].setY(this.foundationX[3]);
        }
        for (int i = 0; i < stockPile.size(); i++) {
            cards[stockPile.get(i)].setX(wasteX);
            cards[stockPile.get(i)].setY(wasteY + i / 5.0F);
        }
        for (int i = 0; i < waste.size(); i++) {
            cards[waste.get(i)].setX(foundationTargetX);
            cards[waste.get(i)].setY(foundationTargetY + i / 5.0F);
        }
        for (int i = 0; i < 52; i++) {
            cardSprites[i].setWidth(context.cardWidth);
            cardSprites[i].setHeight(context.cardHeight);
        }
        for (int i = 0; i < 32; i++) {
            effectSprites[i].setWidth(context.cardWidth);
            effectSprites[i].setHeight(context.cardHeight);
        }
        layoutPiles();
        GameContext ctx = context;
        int moves = this.moveCount;
        if (orientation == 1) {
            ctx.mainFont.setColor(1.0F, 1.0F, 1.0F, 0.9F);
            // The negative Y scale flips glyphs to suit the y-down world, in which card Y grows
            // down the screen.
            ctx.mainFont.getData().setScale(0.23F, -0.23F);
            ctx.shadowFont.setColor(0.0F, 0.0F, 0.0F, 0.9F);
            ctx.shadowFont.getData().setScale(0.23F, -0.23F);
            ctx.titleFont.getData().setScale(0.32F, -0.32F);
            ctx.menuFont.getData().setScale(0.28F, -0.28F);
            ctx.congratsFont.getData().setScale(0.15F, -0.15F);
            ctx.wonFont.getData().setScale(0.15F, -0.15F);
            ctx.scoreFont.setColor(1.0F, 1.0F, 1.0F, 0.9F);
            ctx.scoreFont.getData().setScale(0.33F, -0.33F);
            ctx.labelFont.setColor(1.0F, 1.0F, 1.0F, 0.9F);
            ctx.labelFont.getData().setScale(0.23F, -0.23F);
            ctx.timeLayout.setText(ctx.mainFont, "0:12");
            // From 100 moves on, the moves layout is sized for three digits, as in the in-game
            // check.
            if (moves >= 100) {
                ctx.movesLayout.setText(ctx.mainFont, "000");
            } else {
                ctx.movesLayout.setText(ctx.mainFont, "00");
            }
        } else {
            ctx.mainFont.setColor(1.0F, 1.0F, 1.0F, 0.9F);
            ctx.mainFont.getData().setScale(0.07F, -0.16F);
            ctx.shadowFont.setColor(0.0F, 0.0F, 0.0F, 0.9F);
            ctx.shadowFont.getData().setScale(0.07F, -0.16F);
            ctx.titleFont.getData().setScale(0.1F, -0.2F);
            ctx.menuFont.getData().setScale(0.1F, -0.2F);
            ctx.congratsFont.getData().setScale(0.1F, -0.2F);
            ctx.wonFont.getData().setScale(0.1F, -0.2F);
            ctx.scoreFont.setColor(1.0F, 1.0F, 1.0F, 0.9F);
            ctx.scoreFont.getData().setScale(0.17F, -0.26F);
            ctx.labelFont.setColor(1.0F, 1.0F, 1.0F, 0.9F);
            ctx.labelFont.getData().setScale(0.07F, -0.16F);
            ctx.timeLayout.setText(ctx.mainFont, "0:12");
            if (moves >= 100) {
                ctx.movesLayout.setText(ctx.mainFont, "000");
            } else {
                ctx.movesLayout.setText(ctx.mainFont, "00");
            }
        }
        exitMessage.setFont(context.mainFont);
        exitMessage.setOriginX(0.0F);
        exitMessage.setOriginY(context.worldHeight - 100.0F);
        exitMessage.setWidth(context.worldWidth);
        exitMessage.setHeight(50.0F);
        exitMessage.setText("Press again to exit...");
        noMovesMessage.setFont(context.mainFont);
        noMovesMessage.setOriginX(0.0F);
        noMovesMessage.setOriginY(context.worldHeight - 100.0F);
        noMovesMessage.setWidth(context.worldWidth);
        noMovesMessage.setHeight(50.0F);
        noMovesMessage.setText("No moves detected...");
        congratsPopup.recalculate();
        wonPopup.recalculate();
        // Each menu and the score board rebuild their own layout for the new orientation.
        sidebar.applyLayout(orientation);
        newGameMenu.layout(orientation);
        exitMenu.layout(orientation);
        if (orientation == 1) {
            backButton.relayout(1);
            signOutButton.relayout(1);
        } else {
            backButton.fitToWidth((context.worldHeight - 120.0F - 10.0F) * 0.5F - 10.0F - 60.0F);
            signOutButton.fitToWidth((context.worldHeight - 120.0F - 10.0F) * 0.5F + 60.0F + 10.0F + 60.0F + 10.0F);
        }
        scoreBoard.setOrientation(orientation);
        // After the relayout the sidebar is closed, the new-game menu unlocked and the undo button
        // disabled, as at the start of a game.
        sidebar.reset();
        newGameMenu.unlock();
        stockButton.setEnabled(true);
        undoButton.setEnabled(false);
    }

    public final Card[] getCards() {
        return cards;
    }

    /**
     * Returns the live list, so callers see the pile directly and any change they make alters it.
     */
    public final ArrayList<Integer> getTableau1() {
        return tableau1;
    }

    public final ArrayList<Integer> getTableau2() {
        return tableau2;
    }

    public final ArrayList<Integer> getTableau3() {
        return tableau3;
    }

    public final ArrayList<Integer> getTableau4() {
        return tableau4;
    }

    public final ArrayList<Integer> getFoundation1() {
        return foundation1;
    }

    public final ArrayList<Integer> getFoundation2() {
        return foundation2;
    }

    public final ArrayList<Integer> getFoundation3() {
        return foundation3;
    }

    public final ArrayList<Integer> getFoundation4() {
        return foundation4;
    }

    public final ArrayList<Integer> getKingPile() {
        return kingPile;
    }

    public final ArrayList<Integer> getStockPile() {
        return stockPile;
    }

    public final ArrayList<Integer> getWaste() {
        return waste;
    }

    public final ArrayList<Integer> getSelectedCards() {
        return selectedCards;
    }

    public final CardSprite[] getCardSprites() {
        return cardSprites;
    }

    public final CardSprite[] getEffectSprites() {
        return effectSprites;
    }

    public final MenuButton getUndoButton() {
        return undoButton;
    }

    public final MenuButton getStockButton() {
        return stockButton;
    }

    public final SlidingMenu getSidebar() {
        return sidebar;
    }

    public final ListPanel getNewGameMenu() {
        return newGameMenu;
    }

    public final int getState() {
        return state;
    }

    public final boolean isDealing() {
        return dealing;
    }

    public final boolean isShowingResult() {
        return showResult;
    }

    public final void setOptionsRequested(boolean optionsRequested) {
        this.optionsRequested = optionsRequested;
    }

    public final boolean isOptionsRequested() {
        return optionsRequested;
    }

    public final void setRulesRequested(boolean rulesRequested) {
        this.rulesRequested = rulesRequested;
    }

    public final boolean isRulesRequested() {
        return rulesRequested;
    }

    /**
     * pause(true) saves the current state and enters PAUSED, which update skips entirely;
     * pause(false) restores the saved state.
     */
    public final void pause(boolean pause) {
        if (pause) {
            previousState = state;
            state = GameState.PAUSED;
            return;
        }
        state = previousState;
    }

    public final void setAiEnabled(boolean aiEnabled) {
        this.aiEnabled = aiEnabled;
    }

    public final void setTutorialShown(boolean tutorialShown) {
        this.tutorialShown = tutorialShown;
    }

    public final void setConfirmExit(boolean confirmExit) {
        this.confirmExit = confirmExit;
    }

    public final boolean isInterstitialRequested() {
        return interstitialRequested;
    }

    public final void setInterstitialRequested(boolean interstitialRequested) {
        this.interstitialRequested = interstitialRequested;
    }

    public final boolean isNewDeal() {
        return newDeal;
    }

    public final void clearNewDeal(boolean ignored) {
        newDeal = false;
    }

    // Tableau stacking rule: suits 'a'/'c' and 'b'/'d' are the two colours.
    private static boolean isAlternate(char upper, char lower) {
        // For example, 'a' over 'd' is true and 'a' over 'c' is false.
        if (upper == 'a' && (lower == 'b' || lower == 'd')) {
            return true;
        }
        if (upper == 'b' && (lower == 'a' || lower == 'c')) {
            return true;
        }
        if (upper == 'c' && (lower == 'b' || lower == 'd')) {
            return true;
        }
        return upper == 'd' && (lower == 'a' || lower == 'c');
    }

    /**
     * Each block of four consecutive ids shares a rank, so for ids 0 to 51 this equals id / 4 + 1:
     * id 26 gives 7, and ids 48 to 51 give 13. Other ids give 0.
     */
    private static int rankOf(int id) {
        if (id <= 3) {
            return 1;
        }
        if (id >= 4 && id <= 7) {
            return 2;
        }
        if (id >= 8 && id <= 11) {
            return 3;
        }
        if (id >= 12 && id <= 15) {
            return 4;
        }
        if (id >= 16 && id <= 19) {
            return 5;
        }
        if (id >= 20 && id <= 23) {
            return 6;
        }
        if (id >= 24 && id <= 27) {
            return 7;
        }
        if (id >= 28 && id <= 31) {
            return 8;
        }
        if (id >= 32 && id <= 35) {
            return 9;
        }
        if (id >= 36 && id <= 39) {
            return 10;
        }
        if (id >= 40 && id <= 43) {
            return 11;
        }
        if (id >= 44 && id <= 47) {
            return 12;
        }
        if (id >= 48 && id <= 51) {
            return 13;
        }
        return 0;
    }

    /**
     * For ids 0 to 51 the suit is id modulo 4, mapped to 'a', 'b', 'c' or 'd': id 26 leaves
     * remainder 2 and gives 'c'. Other ids give 'x'.
     */
    private static char suitOf(int id) {
        if (id != 0 && id != 4 && id != 8 && id != 12 && id != 16 && id != 20 && id != 24 && id != 28 && id != 32 && id != 36
                && id != 40 && id != 44 && id != 48) {
            if (id != 1 && id != 5 && id != 9 && id != 13 && id != 17 && id != 21 && id != 25 && id != 29 && id != 33 && id != 37
                    && id != 41 && id != 45 && id != 49) {
                if (id != 2 && id != 6 && id != 10 && id != 14 && id != 18 && id != 22 && id != 26 && id != 30 && id != 34
                        && id != 38 && id != 42 && id != 46 && id != 50) {
                    if (id != 3 && id != 7 && id != 11 && id != 15 && id != 19 && id != 23 && id != 27 && id != 31 && id != 35
                            && id != 39 && id != 43 && id != 47 && id != 51) {
                        return 'x';
                    }
                    return 'd';
                }
                return 'c';
            }
            return 'b';
        }
        return 'a';
    }
}
