/*
 * Draws one frame of a Canfield-style card table: background, slot outlines, every pile's cards,
 * HUD text, buttons, popups and timed fade messages, or a reduced confirmation screen when the
 * table is in the CONFIRM state. The constructor caches the table's pile lists, sprites and
 * widgets once, and render, called each frame with the elapsed seconds, wraps all drawing in a
 * single SpriteBatch begin/end pair and calls renderCards inside it. Pile lists hold card indices
 * that select both a Card in cards and a face texture in context.cardFaces. Besides drawing,
 * render also changes shared state: it updates message alphas and clears the table's noMoves flag
 * and the context's showExitMessage flag once their fades finish.
 */
package com.calvenex.render;

import com.solitaire.canfield.model.Card;
import com.solitaire.canfield.model.CardSprite;
import com.solitaire.canfield.core.GameContext;
import com.solitaire.canfield.core.Settings;
import com.b.a.widget.ListPanel;
import com.b.a.widget.MenuButton;
import com.b.a.widget.SlidingMenu;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.ArrayList;

public final class TableRenderer {

	/**
	 * Supplies positions, game state, popups and buttons. render also writes its noMoves flag and
	 * its message alphas.
	 */
	private CanfieldTable state;
	private GameContext context;
	/**
	 * Set with yDown true, so y grows downward from the top edge. A HUD y of 30 is therefore near
	 * the top, and worldHeight - 22 is near the bottom.
	 */
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private ShapeRenderer shapeRenderer;
	/**
	 * Indexed by the Integer values stored in the pile lists. The same index plus deckStyle * 52
	 * picks the face texture.
	 */
	private Card[] cards;
	
	/**
	 * The four tableau piles from getTableau1 to getTableau4, in that order. Their order matches
	 * tableauX, pileSpacing and flashed slots 0 to 3.
	 */
	private ArrayList<Integer> fannedPileA;
	private ArrayList<Integer> fannedPileB;
	private ArrayList<Integer> fannedPileC;
	private ArrayList<Integer> fannedPileD;
	
	/**
	 * Taken from getKingPile. Its top card can get a highlight in renderCards, but it never uses a
	 * flashed slot.
	 */
	private ArrayList<Integer> stackedPileA;
	
	/**
	 * Cards in these lists are always drawn face up at context card size, whatever their flags
	 * say.
	 */
	private ArrayList<Integer> foundationA;
	private ArrayList<Integer> foundationB;
	private ArrayList<Integer> foundationC;
	private ArrayList<Integer> foundationD;
	
	/**
	 * Taken from getStockPile and drawn between stackedPileA and the waste.
	 */
	private ArrayList<Integer> stackedPileB;
	
	private ArrayList<Integer> wastePile;
	
	private ArrayList<Integer> selectedCards;
	
	/**
	 * cardSprites is drawn only while the table is dealing. effectSprites is drawn on top of the
	 * piles in every non-dealing frame.
	 */
	private CardSprite[] cardSprites;
	private CardSprite[] effectSprites;
	
	/**
	 * Kept between frames so the exit message's fade can run over many render calls. It starts
	 * false, which means fading in.
	 */
	private boolean fadingOut;
	
	/**
	 * Cleared at the start of every renderCards call. Slots 0–3 follow fannedPileA–D and mark
	 * piles that already got a highlight from a movable card this frame.
	 */
	private boolean[] flashed = new boolean[8];
	
	/**
	 * The undo and stock buttons are drawn only while enabled, the sidebar while open or sliding,
	 * and the new-game menu while locked.
	 */
	private MenuButton stockButton;
	private MenuButton undoButton;
	private SlidingMenu sidebar;
	private ListPanel newGameMenu;
	
	/**
	 * Reads state.context first, because the camera size comes from the context's world size.
	 * Every reference below is captured once, so if the table later assigns a new list object to a
	 * pile, this renderer keeps drawing the old one.
	 */
	public TableRenderer(CanfieldTable t) {
		this.state = t;
		context = state.context;
		
		camera = new OrthographicCamera();
		camera.setToOrtho(true, context.worldWidth, context.worldHeight);
		batch = new SpriteBatch();
		// Both renderers get the combined matrix once here. After the world size changes,
		// resetCamera must be called to rebuild the batch's matrix.
		batch.setProjectionMatrix(camera.combined);
		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(camera.combined);
		// selectedCards is state.selectedCards itself, not a getter result, so it shows the table's
		// live drag list.
		cards = state.getCards();
		fannedPileA = state.getTableau1();
		fannedPileB = state.getTableau2();
		fannedPileC = state.getTableau3();
		fannedPileD = state.getTableau4();
		stackedPileA = state.getKingPile();
		foundationA = state.getFoundation1();
		foundationB = state.getFoundation2();
		foundationC = state.getFoundation3();
		foundationD = state.getFoundation4();
		stackedPileB = state.getStockPile();
		wastePile = state.getWaste();
		selectedCards = state.selectedCards;
		
		cardSprites = state.getCardSprites();
		effectSprites = state.getEffectSprites();
		
		stockButton = state.getStockButton();
		undoButton = state.getUndoButton();
		sidebar = state.getSidebar();
		
		newGameMenu = state.getNewGameMenu();
	}
	
	/**
	 * deltaTime is in seconds and only drives the message fades. Draw order is stacking order:
	 * anything drawn later covers what came before.
	 */
	public void render(float deltaTime) {
		batch.begin();
		// The background is an opaque full-screen image, so blending is turned off for it.
		// Blending is turned back on before anything translucent is drawn.
		batch.disableBlending();
		
		// draw background image
		batch.draw(context.backgrounds[context.backgroundIndex], 0, 0, context.worldWidth, context.worldHeight);
		batch.enableBlending();
		// This branch runs all the way to the matching else near the end of render. In the CONFIRM
		// state a frame shows only the background and the confirmation buttons: no cards, no HUD
		// and no popups.
		if (state.getState() != GameState.CONFIRM) {
			// draw waste pile
			if (wastePile.size() > 0) {
				// The slot under the waste uses filledSlot while the waste holds cards and
				// emptySlot when it is empty.
				batch.draw(context.filledSlot, state.wasteX, state.wasteY, context.cardWidth, context.cardHeight);
			
			} else {
				batch.draw(context.emptySlot, state.wasteX, state.wasteY, context.cardWidth, context.cardHeight);
			}
			// draw foundation piles
			batch.draw(context.emptySlot, state.foundationPileX[0], state.foundationX[0], context.cardWidth, context.cardHeight);
			// For each foundation, foundationPileX[i] is the x and foundationX[i] is the y of its
			// slot.
			batch.draw(context.emptySlot, state.foundationPileX[1], state.foundationX[1], context.cardWidth, context.cardHeight);
			batch.draw(context.emptySlot, state.foundationPileX[2], state.foundationX[2], context.cardWidth, context.cardHeight);
			batch.draw(context.emptySlot, state.foundationPileX[3], state.foundationX[3], context.cardWidth, context.cardHeight);
			// Alpha 0.4 fades the four foundation icons while keeping the batch's current rgb
			// tint.
			batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 0.4f);
			// The icon index is baseRank - 1, so a baseRank of 1 picks foundationIcons[0], and
			// baseRank must lie in 1..icons.length. Offset 0.325 plus size 0.35 centres the icon:
			// with a card width of 100, the icon spans 32.5 to 67.5.
			batch.draw(context.foundationIcons[state.baseRank - 1], state.foundationPileX[0] + context.cardWidth * 0.325f, 
					state.foundationX[0] + context.cardHeight * 0.325f, context.cardWidth * 0.35f, context.cardHeight *0.35f);
			batch.draw(context.foundationIcons[state.baseRank - 1], state.foundationPileX[1] + context.cardWidth * 0.325f, 
					state.foundationX[1] + context.cardHeight * 0.325f, context.cardWidth * 0.35f, context.cardHeight *0.35f);
			batch.draw(context.foundationIcons[state.baseRank - 1], state.foundationPileX[2] + context.cardWidth * 0.325f, 
					state.foundationX[2] + context.cardHeight * 0.325f, context.cardWidth * 0.35f, context.cardHeight *0.35f);
			batch.draw(context.foundationIcons[state.baseRank - 1], state.foundationPileX[3] + context.cardWidth * 0.325f, 
					state.foundationX[3] + context.cardHeight * 0.325f, context.cardWidth * 0.35f, context.cardHeight *0.35f);
			// Alpha goes back to 1 here. Otherwise the tableau slots and every card would also be
			// drawn at 0.4.
			batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1f);
			// draw tableau piles
			batch.draw(context.emptySlot, state.tableauX[0], state.tableauY, context.cardWidth, context.cardHeight);
			batch.draw(context.emptySlot, state.tableauX[1], state.tableauY, context.cardWidth, context.cardHeight);
			batch.draw(context.emptySlot, state.tableauX[2], state.tableauY, context.cardWidth, context.cardHeight);
			batch.draw(context.emptySlot, state.tableauX[3], state.tableauY, context.cardWidth, context.cardHeight);
		
		
		
		// Cards are drawn after the slots so they cover them, and before the HUD so the HUD text
		// stays readable on top.
		renderCards();
		
		// Layout 1 places a translucent bar and 25-pixel icons near the top. Any other value puts
		// a smaller row of 8x19 icons near the bottom edge.
		if (context.hudLayout == 1) {
			// overlay
			batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 0.2f);
			// The bar covers y 25 to 60 at 0.2 alpha, and the icons at y 30 with height 25 sit
			// inside it.
			batch.draw(context.hudBar, 0, 25, context.worldWidth, 35);
			batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1f);
			// draw score stuff
			if (context.showMoney) {
				batch.draw(context.moneyIcon, 5, 30, 25, 25);
				// The shadow text is drawn 1 pixel right and down before the main text, so the
				// main font covers it and a drop shadow shows.
				context.shadowFont.draw(batch, state.getMoneyText(), 41, 37);
				context.mainFont.draw(batch, state.getMoneyText(), 40, 36);
			}
			
			if (context.showMoves) {
				// The moves text is right-aligned to 5 pixels from the edge using
				// movesLayout.width, which must already match the current text. Example: world 480
				// and text width 40 put the icon at 401 to 426 and the text at 435.
				batch.draw(context.movesIcon, context.worldWidth - context.movesLayout.width - 5 + 1 -
						25 - 10, 30, 25, 25);
				context.shadowFont.draw(batch, state.getMovesText(), context.worldWidth - context.movesLayout.width - 5 + 1, 37);
				context.mainFont.draw(batch, state.getMovesText(), context.worldWidth - context.movesLayout.width - 5, 36);
			}
			
			if (context.showTime) {
				// The time text is centred with timeLayout.width. Example: world 480 and width 60
				// give a start of 210, so the icon sits at 195 and the text at 225.
				batch.draw(context.timeIcon, (context.worldWidth - context.timeLayout.width) * 0.5f - 15, 30, 25, 25);
				context.shadowFont.draw(batch, state.getTimeText(), (context.worldWidth - context.timeLayout.width) * 0.5f + 15 + 1, 37);
				context.mainFont.draw(batch, state.getTimeText(), (context.worldWidth - context.timeLayout.width) * 0.5f + 15, 36);
			}
		
		} else {
		
			// money
			if (context.showMoney) {
				// In the bottom row, icons start 22 pixels above the bottom edge and text 17
				// pixels above it. The shadow is offset by half a pixel.
				batch.draw(context.moneyIcon, 0, context.worldHeight - 19 - 3, 8, 19);
				context.shadowFont.draw(batch, state.getMoneyText(), 13, context.worldHeight - 17);
				context.mainFont.draw(batch, state.getMoneyText(), 12.5f, context.worldHeight - 17 - 0.5f);
			}
			
			// moves
			if (context.showMoves) {
				batch.draw(context.movesIcon, context.worldWidth - context.movesLayout.width - 15, context.worldHeight - 19 - 3, 8, 19);
				context.shadowFont.draw(batch, state.getMovesText(), context.worldWidth - context.movesLayout.width + 0.5f - 2, context.worldHeight - 17);
				context.mainFont.draw(batch, state.getMovesText(), context.worldWidth - context.movesLayout.width - 2, context.worldHeight - 17 - 0.5f);
			}
			
			if (context.showTime) {
				batch.draw(context.timeIcon, (context.worldWidth - context.timeLayout.width) * 0.5f - 6, context.worldHeight - 19 - 3, 8, 19);
				context.shadowFont.draw(batch, state.getTimeText(), (context.worldWidth - context.timeLayout.width) * 0.5f + 6 + 0.5f, context.worldHeight - 17);
				context.mainFont.draw(batch, state.getTimeText(), (context.worldWidth - context.timeLayout.width) * 0.5f + 6, context.worldHeight - 17 - 0.5f);
			}
	
		}
		// Buttons are drawn after the HUD, so they cover it where the two overlap.
		if (undoButton.isEnabled()) undoButton.draw(batch);
		if (stockButton.isEnabled()) stockButton.draw(batch);
		
		// The two result popups are drawn after the buttons, so they sit above the table and HUD.
		if (state.isShowingResult()) {
			state.congratsPopup.draw(batch);
			state.wonPopup.draw(batch);
		}
		
		// The sidebar is also drawn while sliding, so its open and close animation stays visible.
		if (sidebar.isOpen() || sidebar.isSliding()) sidebar.draw(batch);
		if (newGameMenu.isLocked()) newGameMenu.draw(batch);
		// fade out the no-moves message
		if (state.noMoves) {
			// The message is drawn before its alpha changes, so each step shows up in the next
			// frame.
			state.noMovesMessage.draw(batch);
			
			// At 1/60 s per frame, each step is 0.025, so a fade from 1 lasts 40 frames.
			if (state.noMovesMessage.getAlpha() > 0) {
				// At 1.5 alpha per second, a fade from 1 takes about 0.67 s. Alpha is then reset
				// to 1 so the next no-moves message starts fully visible.
				state.noMovesMessage.setAlpha(state.noMovesMessage.getAlpha() - 1.5f * deltaTime);
				
				if (state.noMovesMessage.getAlpha() <= 0) {
					state.noMovesMessage.setAlpha(1f);
					
					// With noMoves cleared, the message is no longer drawn from the next frame on.
					state.noMoves = false;
				}
			}
		}
		// fade the exit message in, then out
		if (context.showExitMessage) {
			// The message is drawn at its current alpha before this frame's fade step.
			state.exitMessage.draw(batch);
			
			// fadingOut tracks the phase: false while fading in, true while fading out. A full
			// cycle from 0 takes about 1.33 s at 1.5 per second.
			if (!fadingOut) {
				if (state.exitMessage.getAlpha() < 1f) {
					state.exitMessage.setAlpha(state.exitMessage.getAlpha() + 1.5f * deltaTime);
					
					// The last step can overshoot past 1, so alpha is clamped before the fade-out
					// starts. At 1/60 s per frame each direction takes 40 frames.
					if (state.exitMessage.getAlpha() >= 1f) {
						fadingOut = true;
						state.exitMessage.setAlpha(1f);
					}
				}
			} else {
				if (state.exitMessage.getAlpha() > 0) {
					state.exitMessage.setAlpha(state.exitMessage.getAlpha() - 1.5f * deltaTime);
					
					if (state.exitMessage.getAlpha() <= 0) {
						// Clearing showExitMessage ends the cycle. Alpha goes back to 0 and fadingOut
						// back to false, so the next showing fades in from transparent.
						context.showExitMessage = false;
						fadingOut = false;
						state.exitMessage.setAlpha(0f);
					}
				}
			}
			
		}
		
		// The scoreboard is drawn last in the non-confirm branch, so it sits above the popups,
		// menus and messages.
		state.scoreBoard.draw(batch);
		} else {
			// These are the only widgets drawn in the CONFIRM state.
			state.yesButton.draw(batch);
			state.noButton.draw(batch);
			// The sign-out button is shown only while Settings.signedIn is set.
			if (Settings.signedIn) {
				state.signOutButton.draw(batch);
			}
			state.backButton.draw(batch);
		}
		// Closes the batch opened at the top of render. renderCards relies on this span and must
		// not be called outside it.
		batch.end();
	}
	
	/**
	 * Assumes batch.begin() has already been called. While dealing, only the 52 card sprites are
	 * drawn and the piles are skipped. Otherwise the draw order is foundations, fanned piles,
	 * stacked piles, waste, highlights, effect sprites, and finally the dragged cards on top of
	 * everything.
	 */
	private void renderCards() {
		// The flags are cleared at the start of each frame, so one frame's highlight choices never
		// suppress the next frame's.
		for (int i = 0; i < 8; i++)
			flashed[i] = false;
		// While dealing, the pile lists are ignored and only the deal sprites are shown. No
		// highlights, effects or dragged cards are drawn.
		if (state.isDealing()) {
			// Always reads exactly 52 entries, so cardSprites must hold at least 52 sprites.
			for (int i = 0; i < 52; i++) {
				// Sprites that are inactive or invisible are skipped entirely, so nothing is drawn
				// in their place.
				if (cardSprites[i].isActive()) {
					if (cardSprites[i].isVisible()) {
						if (cardSprites[i].isFaceUp()) {
							// cardFaces holds 52 faces per deck style. Example: deckStyle 2 and
							// card index 5 give entry 109.
							batch.draw(context.cardFaces.get(cardSprites[i].getCardIndex() 
									+ context.deckStyle * 52), 
									cardSprites[i].getX(), 
									cardSprites[i].getY(), 
									cardSprites[i].getWidth(), 
									cardSprites[i].getHeight()); 
						} else 
							batch.draw(context.cardBacks[context.cardBackIndex], 
									cardSprites[i].getX(), 
									cardSprites[i].getY(), 
									cardSprites[i].getWidth(), 
									cardSprites[i].getHeight()); 
					}
				}
				
			}
		} else {
			
		// List order is draw order, so the last element of each foundation is drawn on top.
		for (int i = 0; i < foundationA.size(); i++) {
			batch.draw(context.cardFaces.get(foundationA.get(i) + context.deckStyle * 52),  cards[foundationA.get(i)].getX(), cards[foundationA.get(i)].getY(), context.cardWidth, context.cardHeight);
		}
		for (int i = 0; i < foundationB.size(); i++) {
			batch.draw(context.cardFaces.get(foundationB.get(i) + context.deckStyle * 52), cards[foundationB.get(i)].getX(), cards[foundationB.get(i)].getY(), context.cardWidth, context.cardHeight);
		}
		for (int i = 0; i < foundationC.size(); i++) {
			batch.draw(context.cardFaces.get(foundationC.get(i) + context.deckStyle * 52), cards[foundationC.get(i)].getX(), cards[foundationC.get(i)].getY(), context.cardWidth, context.cardHeight);
		}
		for (int i = 0; i < foundationD.size(); i++) {
			batch.draw(context.cardFaces.get(foundationD.get(i) + context.deckStyle * 52), cards[foundationD.get(i)].getX(), cards[foundationD.get(i)].getY(), context.cardWidth, context.cardHeight);
		}
	
		// Each card takes one of three paths: face down draws the current back, face up draws the
		// face, and face up while flipped draws the face mirrored.
		for (int i = 0; i < fannedPileA.size(); i++) {
			if (cards[fannedPileA.get(i)].isFaceUp()) {
				if (!cards[fannedPileA.get(i)].isFlipped()) {
					batch.draw(context.cardFaces.get(fannedPileA.get(i) + context.deckStyle * 52), cards[fannedPileA.get(i)].getX(), cards[fannedPileA.get(i)].getY(), cards[fannedPileA.get(i)].getWidth(), cards[fannedPileA.get(i)].getHeight());
					// Only the first movable face-up card in a pile draws this highlight. Setting
					// flashed stops later movable cards, and the whole-pile highlight further down,
					// from drawing it again for this pile.
					if (cards[fannedPileA.get(i)].isMovable() && !flashed[0] && context.highlightEnabled) {
						// The x comes from the movable card, but the y comes from the pile's first
						// card. The height spans i spacing steps: with i = 3, card height 100 and
						// spacing 0.25, that is 75.
						batch.draw(context.highlight, cards[fannedPileA.get(i)].getX(), 
								cards[fannedPileA.get(0)].getY(), 
								cards[fannedPileA.get(i)].getWidth(), 
								cards[fannedPileA.get(i)].getHeight() * i * context.pileSpacing[0]);
						flashed[0] = true;
					}
				} else {
					// A mirrored draw starts at the card's right edge with a negative width. With
					// scale 1 and no rotation, it covers the same box as a normal draw with the
					// image reversed left to right. Example: x 50 and width 80 start at 130 and
					// span back to 50.
					batch.draw(context.cardFaces.get(fannedPileA.get(i) + context.deckStyle * 52), (cards[fannedPileA.get(i)].getX() + cards[fannedPileA.get(i)].getWidth()), cards[fannedPileA.get(i)].getY(), -cards[fannedPileA.get(i)].getWidth() / 2, cards[fannedPileA.get(i)].getHeight() / 2, -cards[fannedPileA.get(i)].getWidth(), cards[fannedPileA.get(i)].getHeight(), 1, 1, 0);
				}
			} else {
				// Face-down cards use the card's own width and height, unlike foundation cards,
				// which use the context card size.
				batch.draw(context.cardBacks[context.cardBackIndex], cards[fannedPileA.get(i)].getX(), cards[fannedPileA.get(i)].getY(), cards[fannedPileA.get(i)].getWidth(), cards[fannedPileA.get(i)].getHeight());
			}
		}
		// Same as the first fanned pile, but using pileSpacing[1] and flashed[1].
		for (int i = 0; i < fannedPileB.size(); i++) {
			if (cards[fannedPileB.get(i)].isFaceUp()) {
				if (!cards[fannedPileB.get(i)].isFlipped()) {
					batch.draw(context.cardFaces.get(fannedPileB.get(i) + context.deckStyle * 52), cards[fannedPileB.get(i)].getX(), cards[fannedPileB.get(i)].getY(), cards[fannedPileB.get(i)].getWidth(), cards[fannedPileB.get(i)].getHeight());
					if (cards[fannedPileB.get(i)].isMovable() && !flashed[1] && context.highlightEnabled) {
						batch.draw(context.highlight, cards[fannedPileB.get(i)].getX(), 
								cards[fannedPileB.get(0)].getY(), 
								cards[fannedPileB.get(i)].getWidth(), 
								cards[fannedPileB.get(i)].getHeight() * i * context.pileSpacing[1]);
						flashed[1] = true;
					}
				} else {
					batch.draw(context.cardFaces.get(fannedPileB.get(i) + context.deckStyle * 52), (cards[fannedPileB.get(i)].getX() + cards[fannedPileB.get(i)].getWidth()), cards[fannedPileB.get(i)].getY(), -cards[fannedPileB.get(i)].getWidth() / 2, cards[fannedPileB.get(i)].getHeight() / 2, -cards[fannedPileB.get(i)].getWidth(), cards[fannedPileB.get(i)].getHeight(), 1, 1, 0);
				}
			} else {
				batch.draw(context.cardBacks[context.cardBackIndex], cards[fannedPileB.get(i)].getX(), cards[fannedPileB.get(i)].getY(), cards[fannedPileB.get(i)].getWidth(), cards[fannedPileB.get(i)].getHeight());
			}
		}
		// Same as the first fanned pile, but using pileSpacing[2] and flashed[2].
		for (int i = 0; i < fannedPileC.size(); i++) {
			if (cards[fannedPileC.get(i)].isFaceUp()) {
				if (!cards[fannedPileC.get(i)].isFlipped()) {
					batch.draw(context.cardFaces.get(fannedPileC.get(i) + context.deckStyle * 52), cards[fannedPileC.get(i)].getX(), cards[fannedPileC.get(i)].getY(), cards[fannedPileC.get(i)].getWidth(), cards[fannedPileC.get(i)].getHeight());
					if (cards[fannedPileC.get(i)].isMovable() && !flashed[2] && context.highlightEnabled) {
						batch.draw(context.highlight, cards[fannedPileC.get(i)].getX(), 
								cards[fannedPileC.get(0)].getY(), 
								cards[fannedPileC.get(i)].getWidth(), 
								cards[fannedPileC.get(i)].getHeight() * i * context.pileSpacing[2]);
						flashed[2] = true;
					}
				} else {
					batch.draw(context.cardFaces.get(fannedPileC.get(i) + context.deckStyle * 52), (cards[fannedPileC.get(i)].getX() + cards[fannedPileC.get(i)].getWidth()), cards[fannedPileC.get(i)].getY(), -cards[fannedPileC.get(i)].getWidth() / 2, cards[fannedPileC.get(i)].getHeight() / 2, -cards[fannedPileC.get(i)].getWidth(), cards[fannedPileC.get(i)].getHeight(), 1, 1, 0);
				}
			} else {
				batch.draw(context.cardBacks[context.cardBackIndex], cards[fannedPileC.get(i)].getX(), cards[fannedPileC.get(i)].getY(), cards[fannedPileC.get(i)].getWidth(), cards[fannedPileC.get(i)].getHeight());
			}
		}
		// Same as the first fanned pile, but using pileSpacing[3] and flashed[3].
		for (int i = 0; i < fannedPileD.size(); i++) {
			if (cards[fannedPileD.get(i)].isFaceUp()) {
				if (!cards[fannedPileD.get(i)].isFlipped()) {
					batch.draw(context.cardFaces.get(fannedPileD.get(i) + context.deckStyle * 52), cards[fannedPileD.get(i)].getX(), cards[fannedPileD.get(i)].getY(), cards[fannedPileD.get(i)].getWidth(), cards[fannedPileD.get(i)].getHeight());
					if (cards[fannedPileD.get(i)].isMovable() && !flashed[3] && context.highlightEnabled) {
						batch.draw(context.highlight, cards[fannedPileD.get(i)].getX(), 
								cards[fannedPileD.get(0)].getY(), 
								cards[fannedPileD.get(i)].getWidth(), 
								cards[fannedPileD.get(i)].getHeight() * i * context.pileSpacing[3]);
						flashed[3] = true;
					}
				} else {
					batch.draw(context.cardFaces.get(fannedPileD.get(i) + context.deckStyle * 52), (cards[fannedPileD.get(i)].getX() + cards[fannedPileD.get(i)].getWidth()), cards[fannedPileD.get(i)].getY(), -cards[fannedPileD.get(i)].getWidth() / 2, cards[fannedPileD.get(i)].getHeight() / 2, -cards[fannedPileD.get(i)].getWidth(), cards[fannedPileD.get(i)].getHeight(), 1, 1, 0);
				}
			} else {
				batch.draw(context.cardBacks[context.cardBackIndex], cards[fannedPileD.get(i)].getX(), cards[fannedPileD.get(i)].getY(), cards[fannedPileD.get(i)].getWidth(), cards[fannedPileD.get(i)].getHeight());
			}
		}
		
		// Drawn like a fanned pile but with no per-card highlight. Its top card is handled in the
		// highlight block below.
		for (int i = 0; i < stackedPileA.size(); i++) {
			if (cards[stackedPileA.get(i)].isFaceUp()) {
				if (!cards[stackedPileA.get(i)].isFlipped()) {
					batch.draw(context.cardFaces.get(stackedPileA.get(i) + context.deckStyle * 52), cards[stackedPileA.get(i)].getX(), cards[stackedPileA.get(i)].getY(), cards[stackedPileA.get(i)].getWidth(), cards[stackedPileA.get(i)].getHeight());
				} else {
					batch.draw(context.cardFaces.get(stackedPileA.get(i) + context.deckStyle * 52), (cards[stackedPileA.get(i)].getX() + cards[stackedPileA.get(i)].getWidth()), cards[stackedPileA.get(i)].getY(), -cards[stackedPileA.get(i)].getWidth() / 2, cards[stackedPileA.get(i)].getHeight() / 2, -cards[stackedPileA.get(i)].getWidth(), cards[stackedPileA.get(i)].getHeight(), 1, 1, 0);
				}
			} else {
				batch.draw(context.cardBacks[context.cardBackIndex], cards[stackedPileA.get(i)].getX(), cards[stackedPileA.get(i)].getY(), cards[stackedPileA.get(i)].getWidth(), cards[stackedPileA.get(i)].getHeight());
			}
		}
		
		for (int i = 0; i < stackedPileB.size(); i++) {
			if (cards[stackedPileB.get(i)].isFaceUp()) {
				if (!cards[stackedPileB.get(i)].isFlipped()) {
					batch.draw(context.cardFaces.get(stackedPileB.get(i) + context.deckStyle * 52), cards[stackedPileB.get(i)].getX(), cards[stackedPileB.get(i)].getY(), cards[stackedPileB.get(i)].getWidth(), cards[stackedPileB.get(i)].getHeight());
				} else {
					batch.draw(context.cardFaces.get(stackedPileB.get(i) + context.deckStyle * 52), (cards[stackedPileB.get(i)].getX() + cards[stackedPileB.get(i)].getWidth()), cards[stackedPileB.get(i)].getY(), -cards[stackedPileB.get(i)].getWidth() / 2, cards[stackedPileB.get(i)].getHeight() / 2, -cards[stackedPileB.get(i)].getWidth(), cards[stackedPileB.get(i)].getHeight(), 1, 1, 0);
				}
			} else {
				batch.draw(context.cardBacks[context.cardBackIndex], cards[stackedPileB.get(i)].getX(), cards[stackedPileB.get(i)].getY(), cards[stackedPileB.get(i)].getWidth(), cards[stackedPileB.get(i)].getHeight());
			}
		}
		
		// Waste cards have no mirrored case, and they are drawn at the context card size rather
		// than the card's own size.
		for (int i = 0; i < wastePile.size(); i++) {
			if (cards[wastePile.get(i)].isFaceUp()) {
				batch.draw(context.cardFaces.get(wastePile.get(i) + context.deckStyle * 52), cards[wastePile.get(i)].getX(), cards[wastePile.get(i)].getY(), context.cardWidth, context.cardHeight);
			} else {
				batch.draw(context.cardBacks[context.cardBackIndex], cards[wastePile.get(i)].getX(), cards[wastePile.get(i)].getY(), context.cardWidth, context.cardHeight);
			}
		}
	
	
		
		if(context.highlightEnabled) {
			// The top waste card and the top stackedPileA card are highlighted only while they are
			// not movable.
			if (wastePile.size() > 0) {
				// The top card is the list's last element. The size check above keeps this index
				// from being -1.
				if (!cards[wastePile.get(wastePile.size() - 1)].isMovable()) {
					batch.draw(context.highlight, 
							cards[wastePile.get(wastePile.size() - 1)].getX(), 
							cards[wastePile.get(wastePile.size() - 1)].getY(), 
							cards[wastePile.get(wastePile.size() - 1)].getWidth(), 
							cards[wastePile.get(wastePile.size() - 1)].getHeight());
				}
			}
			if (stackedPileA.size() > 0) {
				if (!cards[stackedPileA.get(stackedPileA.size() - 1)].isMovable()) {
					batch.draw(context.highlight, 
							cards[stackedPileA.get(stackedPileA.size() - 1)].getX(), 
							cards[stackedPileA.get(stackedPileA.size() - 1)].getY(), 
							cards[stackedPileA.get(stackedPileA.size() - 1)].getWidth(), 
							cards[stackedPileA.get(stackedPileA.size() - 1)].getHeight());
				}
			}
		}
		
		// Always reads exactly 32 entries, so effectSprites must hold at least 32. Face-down effect
		// sprites are not drawn.
		for (int i = 0; i < 32; i++) {
			// Only sprites that are active and not yet done are drawn.
			if (effectSprites[i].isActive() && !effectSprites[i].isDone()) {
				if (effectSprites[i].isFaceUp()) {
					// Each effect sprite's own alpha is applied, then reset to 1 so the highlights
					// and dragged cards drawn next are not faded.
					batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, effectSprites[i].getAlpha());
					batch.draw(context.cardFaces.get(effectSprites[i].getCardIndex() + context.deckStyle * 52), effectSprites[i].getX(), effectSprites[i].getY(), effectSprites[i].getWidth(), effectSprites[i].getHeight());
					batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1f);
				}
			}
		}
		
		// highlight whole tableau piles that have no movable card
		if (context.highlightEnabled) {
			// The height works out to cardHeight * (1 + (n - 1) * spacing), measured from
			// tableauY. Example: 4 cards, height 100 and spacing 0.25 give 175, from the first
			// card's top to the last card's bottom.
			if (!flashed[0] && fannedPileA.size() >0)
				batch.draw(context.highlight, state.tableauX[0], state.tableauY, context.cardWidth, (fannedPileA.size() * context.cardHeight * context.pileSpacing[0]) - (context.pileSpacing[0] * context.cardHeight) + context.cardHeight);
			if (!flashed[1] && fannedPileB.size() >0)
				batch.draw(context.highlight, state.tableauX[1], state.tableauY, context.cardWidth, (fannedPileB.size() * context.cardHeight * context.pileSpacing[1]) - (context.pileSpacing[1] * context.cardHeight) + context.cardHeight);
			if (!flashed[2] && fannedPileC.size() >0)
				batch.draw(context.highlight, state.tableauX[2], state.tableauY, context.cardWidth, (fannedPileC.size() * context.cardHeight * context.pileSpacing[2]) - (context.pileSpacing[2] * context.cardHeight) + context.cardHeight);
			if (!flashed[3] && fannedPileD.size() >0)
				batch.draw(context.highlight, state.tableauX[3], state.tableauY, context.cardWidth, (fannedPileD.size() * context.cardHeight * context.pileSpacing[3]) - (context.pileSpacing[3] * context.cardHeight) + context.cardHeight);
			
		}

		// Dragged cards are drawn last so they appear above every pile, highlight and effect. They
		// always use the context card size and never take the mirrored path.
		for (int i = 0; i < selectedCards.size(); i++) {
			if (cards[selectedCards.get(i)].isFaceUp()) {
				
				batch.draw(context.cardFaces.get(selectedCards.get(i) + context.deckStyle * 52), cards[selectedCards.get(i)].getX(), cards[selectedCards.get(i)].getY(), context.cardWidth, context.cardHeight);
			} else {
				batch.draw(context.cardBacks[context.cardBackIndex], cards[selectedCards.get(i)].getX(), cards[selectedCards.get(i)].getY(), context.cardWidth, context.cardHeight);
			}
		}
		}
	}
	
	/**
	 * Call this after context.worldWidth or worldHeight changes, so the batch's projection matches
	 * the new world size.
	 */
	public void resetCamera() {
		camera.setToOrtho(true, context.worldWidth, context.worldHeight);
		batch.setProjectionMatrix(camera.combined);
	}
	
	/**
	 * Returns the renderer's own camera rather than a copy. It is y-down, as set in the
	 * constructor and in resetCamera.
	 */
	public OrthographicCamera getCamera() {
		return camera;
	}
}
