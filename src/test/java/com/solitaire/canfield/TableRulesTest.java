/*
 * Tests Canfield's rules on hand-built positions. arrange deals a random game, empties the piles
 * and lays out chosen cards; each test then drags or taps through the Board and checks the piles,
 * the score text and the statistics. The game comes from Headless and is shared, so the Vegas test
 * puts the scoring mode back in finally. Card ids follow the scheme noted above the constants.
 */
package com.solitaire.canfield;

import static com.solitaire.canfield.Headless.*;
import static org.junit.Assert.*;

import com.calvenex.render.CanfieldTable;
import com.solitaire.canfield.core.GameContext;
import java.util.ArrayList;
import org.junit.Test;

/** CanfieldTable's move rules, scoring, undo and end of a game, played through the Board. */
public class TableRulesTest {
    // ids: rank = id / 4 + 1, suit = id % 4 ('a' spades, 'b' hearts, 'c' clubs, 'd' diamonds)
    static final int EIGHT_S = 28, SEVEN_H = 25, SEVEN_C = 26, ACE_S = 0, KING_H = 49, FIVE_S = 16, SIX_S = 20, NINE_H = 33;

    /** Deals, then lays out the given cards face up (last = top); the others go face down to the stock. */
    static CanfieldTable arrange(int[] t1, int[] t2, int[] t3, int[] t4, int reserve, int foundation, int waste) throws Exception {
        CanfieldTable t = table("Random");
        ArrayList<ArrayList<Integer>> piles = new ArrayList<>();
        // Eight piles are emptied in this order. The first seven take lists[i], and the stock,
        // which is last, takes only the leftover cards. Foundations 2 to 4 are not cleared and
        // keep what the deal gave them.
        for (ArrayList<Integer> p : new ArrayList<ArrayList<Integer>>() {{
            add(t.getTableau1()); add(t.getTableau2()); add(t.getTableau3()); add(t.getTableau4()); add(t.getKingPile());
            add(t.getFoundation1()); add(t.getWaste()); add(t.getStockPile()); }}) {
            p.clear();
            piles.add(p);
        }
        int[][] lists = {t1, t2, t3, t4, {reserve}, {foundation}, {waste}};
        // Marks placed ids so that every other card goes to the stock once; an id passed twice
        // would end up in two piles.
        boolean[] used = new boolean[52];
        for (int i = 0; i < lists.length; i++) {
            for (int id : lists[i]) {
                piles.get(i).add(id);
                t.getCards()[id].setFaceUp(true);
                used[id] = true;
            }
        }
        for (int id = 0; id < 52; id++) {
            if (!used[id]) {
                t.getStockPile().add(id);
                t.getCards()[id].setFaceUp(false);
            }
        }
        // The base rank follows the foundation card: FIVE_S is id 16, so its rank is 16 / 4 + 1 =
        // 5.
        t.baseRank = t.getCards()[foundation].getRank();
        t.setOrientation(1);
        settle(t);
        return t;
    }

    static float columnX(CanfieldTable t, int column) {
        GameContext c = t.context;
        // Five equal columns are centred in the world width, so column c starts at the margin plus
        // c times the card width and gap, and the extra 20 lands inside the card. In these tests,
        // column 0 drops on tableau 1 and column 3 on tableau 4.
        return (c.worldWidth - c.cardWidth * 5f - c.cardGap * 4f) * 0.5f + column * (c.cardWidth + c.cardGap) + 20f;
    }

    static void dragTop(CanfieldTable t, ArrayList<Integer> pile, float toX, float toY) throws Exception {
        int id = pile.get(pile.size() - 1);
        // Grabs the top card 20 across and 60 down from its corner, the same spot tapTop touches.
        drag(t, t.getCards()[id].getX() + 20f, t.getCards()[id].getY() + 60f, toX, toY);
    }

    @Test
    public void tableauBuildsDownInAlternateColoursAndFoundationsUpInSuit() throws Exception {
        CanfieldTable t = arrange(new int[] {EIGHT_S}, new int[] {SEVEN_H}, new int[] {SEVEN_C}, new int[] {ACE_S}, KING_H, FIVE_S, SIX_S);
        dragTop(t, t.getTableau3(), columnX(t, 0), 300f); // same colour: refused
        assertEquals(1, t.getTableau1().size());
        assertEquals(1, t.getTableau3().size());
        dragTop(t, t.getTableau2(), columnX(t, 0), 300f); // 7 red on 8 black
        assertEquals(Integer.valueOf(SEVEN_H), t.getTableau1().get(1));
        dragTop(t, t.getKingPile(), columnX(t, 3), 300f); // King wraps onto Ace
        assertEquals(Integer.valueOf(KING_H), t.getTableau4().get(1));
        dragTop(t, t.getTableau3(), columnX(t, 1), 300f); // an empty column takes any card
        assertEquals(Integer.valueOf(SEVEN_C), t.getTableau2().get(0));
        // Drops aim 20 units below the top of the five of spades on foundation 1.
        float fy = t.getCards()[FIVE_S].getY() + 20f;
        dragTop(t, t.getTableau2(), t.getCards()[FIVE_S].getX() + 20f, fy); // 7 of clubs on 5 of spades: refused
        assertEquals(1, t.getFoundation1().size());
        // One card width plus a gap to the right of the five is the empty foundation 2. The seven
        // of clubs is refused there because the base rank is 5.
        dragTop(t, t.getTableau2(), t.getCards()[FIVE_S].getX() + 20f + t.context.cardWidth + t.context.cardGap, fy);
        assertEquals("an empty foundation takes only the base rank", 0, t.getFoundation2().size());
        tapTop(t, t.getWaste()); // 6 of spades goes up on the 5
        assertEquals(Integer.valueOf(SIX_S), t.getFoundation1().get(1));
    }

    @Test
    public void standardScoringRecycleAndUndoAreClampedAtZero() throws Exception {
        CanfieldTable t = arrange(new int[] {EIGHT_S}, new int[] {NINE_H}, new int[] {SEVEN_C}, new int[] {ACE_S}, KING_H, FIVE_S, SIX_S);
        tapTop(t, t.getWaste()); // waste to foundation
        assertEquals("10", t.getMoneyText());
        dragTop(t, t.getTableau1(), columnX(t, 1), 300f); // tableau to tableau scores nothing
        assertEquals("10", t.getMoneyText());
        // This tap draws the next stock card onto the waste.
        tap(t, t.wasteX + 20f, t.wasteY + 40f);
        tapTop(t, t.getWaste()); // waste card to an empty column (or up): +5 or +10
        // The score so far is 10, and the waste move adds 5 or 10, so it is at least 15.
        assertTrue(Integer.parseInt(t.getMoneyText()) >= 15);
        while (!t.getStockPile().isEmpty()) {
            tap(t, t.wasteX + 20f, t.wasteY + 40f);
        }
        tap(t, t.wasteX + 20f, t.wasteY + 40f); // recycle: -100, not below 0
        assertEquals("0", t.getMoneyText());
        assertFalse(t.getStockPile().isEmpty());
        t.undo();
        assertEquals("0", t.getMoneyText());
    }

    @Test
    public void vegasStartsAtMinus52ScoresEveryFoundationCardAndUndoKeepsTheDebt() throws Exception {
        // Set on the shared context before arrange so the new deal uses Vegas scoring; the finally
        // block sets 0 back for the other tests.
        start().context.setScoringMode(1);
        try {
            CanfieldTable t = arrange(new int[] {EIGHT_S}, new int[] {SEVEN_H}, new int[] {SEVEN_C}, new int[] {ACE_S}, KING_H, FIVE_S, SIX_S);
            // Vegas starts at -52. The waste card's move to the foundation adds 5, giving -47, and
            // undo puts the card back without taking the 5 away.
            assertEquals("-52", t.getMoneyText());
            tapTop(t, t.getWaste()); // waste to foundation: +5
            assertEquals("-47", t.getMoneyText());
            t.undo();
            assertEquals(1, t.getFoundation1().size());
            assertEquals("-47", t.getMoneyText());
        } finally {
            start().context.setScoringMode(0);
        }
    }

    @Test
    public void undoPutsADrawBackAndAnAbandonedGameCountsAsPlayed() throws Exception {
        CanfieldTable t = table("Random");
        // Index 33 is the top of a fresh 34-card stock.
        int top = t.getStockPile().get(33);
        tap(t, t.wasteX + 20f, t.wasteY + 40f);
        t.undo();
        assertEquals(34, t.getStockPile().size());
        assertEquals(Integer.valueOf(top), t.getStockPile().get(33));
        assertFalse(t.getCards()[top].isFaceUp());
        assertTrue(t.getWaste().isEmpty());
        int played = t.context.getGamesPlayed();
        t.newGame("Redeal"); // replaying the deal does not count
        settle(t);
        assertEquals(played, t.context.getGamesPlayed());
        // A draw is made before the new random deal; the dropped game then counts as played and
        // resets the streak to 0.
        tap(t, t.wasteX + 20f, t.wasteY + 40f);
        t.newGame("Random");
        assertEquals(played + 1, t.context.getGamesPlayed());
        assertEquals(0, t.context.getStreak());
    }
}
