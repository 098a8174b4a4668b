/*
 * Checks the game's main jobs end to end through Headless: dealing after the rules page, drawing
 * from the stock, a scored move and its undo, a refused drop, and a won game's statistics. All
 * tests share the one Game that Headless starts. Each test therefore deals a fresh table, and the
 * statistics test compares counts with the values read before it plays. Coordinates are world
 * units, which Headless turns into screen touches.
 */
package com.solitaire.canfield;

import static com.solitaire.canfield.Headless.*;
import static org.junit.Assert.*;

import com.b.a.menu.GameScreen;
import com.b.a.menu.InfoScreen;
import com.calvenex.render.CanfieldTable;
import com.solitaire.canfield.core.GameContext;
import java.util.ArrayList;
import org.junit.Test;

/** The game's jobs, through Game, GameScreen and Board on the headless backend. */
public class GameJobsTest {

    @Test
    public void rulesPageThenDoneDealsTheCanfieldLayout() throws Exception {
        Game g = start();
        // Which screen shows first depends on whether another test has already moved the shared
        // game past the rules page.
        assertTrue(g.getScreen() instanceof InfoScreen || g.getScreen() instanceof GameScreen);
        CanfieldTable t = table("Random");
        assertTrue(g.getScreen() instanceof GameScreen);
        // A deal accounts for all 52 cards: 4 tableau cards, 1 base card on foundation 1, 13 in
        // the reserve and 34 in the stock.
        assertEquals(1, t.getTableau1().size());
        assertEquals(1, t.getTableau4().size());
        assertEquals(1, t.getFoundation1().size());
        assertEquals(0, t.getFoundation2().size());
        assertEquals(13, t.getKingPile().size());
        assertEquals(34, t.getStockPile().size());
        // A pile's last element is its top, and only the reserve's top card is dealt face up.
        assertTrue(t.getCards()[t.getKingPile().get(12)].isFaceUp());
        assertFalse(t.getCards()[t.getKingPile().get(11)].isFaceUp());
        assertEquals(t.getCards()[t.getFoundation1().get(0)].getRank(), t.baseRank);
        // ads holds the names of the PlatformBridge calls the shared game has made so far.
        assertTrue(ads.contains("setOrientation"));
    }

    @Test
    public void tappingTheStockDrawsAndRecycles() throws Exception {
        CanfieldTable t = table("Random");
        // The stock's top is its last element, index 33 of 34. A tap at the waste spot draws it
        // face up onto the waste.
        int top = t.getStockPile().get(33);
        tap(t, t.wasteX + 20f, t.wasteY + 40f);
        assertEquals(33, t.getStockPile().size());
        assertEquals(Integer.valueOf(top), t.getWaste().get(0));
        assertTrue(t.getCards()[top].isFaceUp());
    }

    @Test
    public void aLegalMoveMovesAndScoresAndUndoRestoresIt() throws Exception {
        // Winning deals put the card after the base card (same suit) on tableau 4.
        CanfieldTable t = table("Winning");
        int card = t.getTableau4().get(0);
        tapTop(t, t.getTableau4());
        assertEquals(2, t.getFoundation1().size());
        assertEquals(Integer.valueOf(card), t.getFoundation1().get(1));
        assertTrue(t.getTableau4().isEmpty());
        // One card moved from tableau to foundation scores 10 and counts as one move; the undo
        // below takes the score back to 0.
        assertEquals("10", t.getMoneyText());
        assertEquals("1", t.getMovesText());
        tap(t, 180f, 510f); // the undo button
        assertEquals(1, t.getFoundation1().size());
        assertEquals(Integer.valueOf(card), t.getTableau4().get(0));
        assertEquals("0", t.getMoneyText());
    }

    @Test
    public void anIllegalDropIsRefusedAndTheCardGoesBack() throws Exception {
        CanfieldTable t = table("Winning");
        // Tableau 1 and 2 hold cards of the base rank: one cannot go on the other.
        int card = t.getTableau2().get(0);
        float x = t.getCards()[card].getX();
        float y = t.getCards()[card].getY();
        // The card is grabbed 20 by 40 into it and dropped over tableau 1's card. After the
        // refusal it is back at its old x, within 0.01.
        drag(t, x + 20f, y + 40f, t.getCards()[t.getTableau1().get(0)].getX() + 20f, y + 50f);
        assertEquals(Integer.valueOf(card), t.getTableau2().get(0));
        assertEquals(1, t.getTableau1().size());
        assertEquals(x, t.getCards()[card].getX(), 0.01f);
        assertEquals("0", t.getMoneyText());
    }

    @Test
    public void aWonDealRecordsTheStatistics() throws Exception {
        CanfieldTable t = table("Winning");
        GameContext c = t.context;
        int played = c.getGamesPlayed();
        int won = c.getGamesWon();
        int streak = c.getStreak();
        // Greedy play for at most 400 rounds. Piles are tried in piles() order, and tapping stops
        // at the first tap that adds a foundation card; a round that adds none draws from the
        // stock. Taps that only move cards between other piles leave the count unchanged, so they
        // do not end the round.
        for (int i = 0; i < 400 && !t.isWon(); i++) {
            int before = foundationCards(t);
            for (ArrayList<Integer> pile : piles(t)) {
                if (!pile.isEmpty() && foundationCards(t) == before) {
                    tapTop(t, pile);
                }
            }
            if (foundationCards(t) == before) {
                tap(t, t.wasteX + 20f, t.wasteY + 40f);
            }
        }
        assertTrue(t.isWon());
        settle(t);
        assertTrue(t.isShowingResult());
        assertEquals(played + 1, c.getGamesPlayed());
        assertEquals(won + 1, c.getGamesWon());
        assertEquals(streak + 1, c.getStreak());
        // A best time below Integer.MAX_VALUE shows that the won game's time was stored.
        assertTrue(c.getBestTime() < Integer.MAX_VALUE);
    }

    /**
     * Counts foundation cards; the play loop uses a change in this count to tell that a tap did
     * something.
     */
    static int foundationCards(CanfieldTable t) {
        return t.getFoundation1().size() + t.getFoundation2().size() + t.getFoundation3().size() + t.getFoundation4().size();
    }

    static ArrayList<ArrayList<Integer>> piles(CanfieldTable t) {
        ArrayList<ArrayList<Integer>> piles = new ArrayList<>();
        piles.add(t.getWaste());
        piles.add(t.getKingPile());
        piles.add(t.getTableau1());
        piles.add(t.getTableau2());
        piles.add(t.getTableau3());
        piles.add(t.getTableau4());
        return piles;
    }
}
