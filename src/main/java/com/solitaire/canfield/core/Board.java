/*
 * Each touch handler converts device pixels to world units first, takes only the first finger and
 * returns true, so touches are never passed on. In touchDown and touchUp the checks run in a fixed
 * order (locked new-game menu, score board and sidebar, then stock, undo button, bottom bar and
 * cards), and the first match handles the touch. Card selection starts in touchDown, follows the
 * finger in touchDragged and ends with release in touchUp.
 */
package com.solitaire.canfield.core;

import com.b.a.widget.ListPanel;
import com.b.a.widget.SlidingMenu;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.calvenex.render.CanfieldTable;
import com.calvenex.render.GameState;

import java.util.ArrayList;

/**
 * Input of the table: turns touches (in device pixels) and the back key into CanfieldTable calls.
 * A touch on a card lifts it; a tap sends it to the first pile that takes it, a drag drops it where
 * the finger lets go. The stock and the two bottom buttons draw and undo; a touch on the bottom bar
 * opens the menu (new game, hint, undo, options, rules, statistics).
 */
public final class Board extends InputAdapter {
    /**
     * Distance in world units, on either axis, that a finger must move from the drag start before
     * the selection starts to follow it.
     */
    private static final float DRAG_SLOP = 6f;
    private final CanfieldTable table;
    private final OrthographicCamera camera;
    private final Vector3 touch = new Vector3();

    public Board(CanfieldTable table, OrthographicCamera camera) {
        this.table = table;
        this.camera = camera;
    }

    private void unproject(int screenX, int screenY) {
        // The camera is y-down with its origin at the top left, as touches are.
        touch.set(screenX * camera.viewportWidth / table.context.screenWidth,
                screenY * camera.viewportHeight / table.context.screenHeight, 0f);
    }

    private boolean busy() {
        // Touches during a deal or any non-IDLE state are swallowed, not queued.
        return table.isDealing() || table.getState() != GameState.IDLE;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (pointer > 0 || busy()) {
            return true;
        }
        unproject(screenX, screenY);
        float x = touch.x;
        float y = touch.y;
        GameContext context = table.context;
        ListPanel menu = table.getNewGameMenu();
        SlidingMenu sidebar = table.getSidebar();
        if (menu.isLocked()) {
            menu.handleTouch(x, y);
        } else if (table.scoreBoard.isVisible() || sidebar.isOpen() || sidebar.isSliding()) {
            return true;
        } else if (table.getStockButton().isEnabled() && table.getStockButton().containsPoint(x, y)
                || x >= table.wasteX && x <= table.wasteX + context.cardWidth
                && y >= table.wasteY - 10f && y <= table.wasteY + context.cardHeight + 10f) {
            // The waste area reaches 10 units beyond the card above and below. With cards in the
            // stock one is flipped, otherwise the waste is recycled; with both empty nothing
            // moves, though undo is still enabled.
            if (table.getStockPile().size() > 0) {
                table.startFlip("StockStack");
            } else if (table.getWaste().size() > 0) {
                table.recycleWaste();
            }
            table.getUndoButton().setEnabled(true);
        } else if (table.getUndoButton().isEnabled() && table.getUndoButton().containsPoint(x, y)) {
            table.undo();
        } else if (y >= context.worldHeight - 30f) {
            sidebar.startSliding(true, "up");
        } else {
            // The released flag is cleared first so isReleased reflects only this touch; when the
            // table sets it, the selection is taken at once.
            table.clearReleased(false);
            table.touchDown(x, y);
            if (table.isReleased()) {
                table.takeSelected();
            }
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        ArrayList<Integer> selected = table.getSelectedCards();
        if (pointer > 0 || selected.isEmpty() || table.getState() != GameState.IDLE) {
            return true;
        }
        unproject(screenX, screenY);
        // Until dragging starts, moves under DRAG_SLOP on both axes are ignored so a wobbly tap
        // stays a tap; once dragging, every move is followed.
        if (!table.isDragging() && Math.abs(touch.x - table.getDragStartX()) < DRAG_SLOP
                && Math.abs(touch.y - table.getDragStartY()) < DRAG_SLOP) {
            return true;
        }
        table.setDragging(true);
        GameContext context = table.context;
        for (int i = 0; i < selected.size(); i++) {
            table.getCards()[selected.get(i)].setX(touch.x + table.getGrabOffsetX());
            // Each later card in the selection sits one fan step lower: with cardHeight 86.875 and
            // pileSpacing[0] 0.35 that is about 30.4 units per card.
            table.getCards()[selected.get(i)].setY(touch.y + table.getGrabOffsetY() + i * context.cardHeight * context.pileSpacing[0]);
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (pointer > 0) {
            return true;
        }
        unproject(screenX, screenY);
        float x = touch.x;
        float y = touch.y;
        ListPanel menu = table.getNewGameMenu();
        SlidingMenu sidebar = table.getSidebar();
        if (menu.isLocked()) {
            String item = menu.getSelected();
            // Releasing off the item that was pressed cancels it instead of acting on it; any
            // other item closes the menu.
            if (!menu.hasItemAt(item, x, y)) {
                menu.deselectAll();
            } else if (item.equals("NewGame_RandomDeal")) {
                table.newGame("Random");
            } else if (item.equals("NewGame_WinningDeal")) {
                table.newGame("Winning");
            } else if (item.equals("Restart_Deal")) {
                table.newGame("Redeal");
            } else {
                menu.unlock();
            }
        } else if (table.scoreBoard.isVisible()) {
            table.scoreBoard.setVisible(false);
        } else if (sidebar.isOpen()) {
            // The sidebar slides down on any release while open, whether or not a button was hit.
            sidebar.startSliding(true, "down");
            if (sidebar.touchesFirstButton(x, y)) {
                menu.lock();
            } else if (sidebar.touchesSecondButton(x, y)) {
                table.showHint();
            } else if (sidebar.touchesThirdButton(x, y)) {
                table.undo();
            } else if (sidebar.touchesFourthButton(x, y)) {
                table.setOptionsRequested(true);
            } else if (sidebar.touchesFifthButton(x, y)) {
                table.setRulesRequested(true);
            } else if (sidebar.touchesSixthButton(x, y)) {
                table.scoreBoard.setVisible(true);
            }
        } else if (!table.getSelectedCards().isEmpty() && table.getState() == GameState.IDLE) {
            table.release(x, y);
            table.resetDragStartX(0f);
            table.resetDragStartY(0f);
            table.getUndoButton().setEnabled(true);
        }
        return true;
    }

    /** Back (Escape on a desktop) closes what is open; pressed twice on the table it quits. */
    @Override
    public boolean keyDown(int keycode) {
        if (keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE && keycode != Input.Keys.MENU) {
            // Other keys return false so they stay available to other input processors.
            return false;
        }
        ListPanel menu = table.getNewGameMenu();
        SlidingMenu sidebar = table.getSidebar();
        // Menu toggles the sidebar in any state; Back and Escape close one thing per press, in the
        // order menu, sidebar, score board, and only then warn and quit.
        if (keycode == Input.Keys.MENU) {
            sidebar.startSliding(true, sidebar.isOpen() ? "down" : "up");
        } else if (menu.isLocked()) {
            menu.unlock();
        } else if (sidebar.isOpen()) {
            sidebar.startSliding(true, "down");
        } else if (table.scoreBoard.isVisible()) {
            table.scoreBoard.setVisible(false);
        } else if (table.context.showExitMessage) {
            Gdx.app.exit();
        } else {
            // The first press on a bare table only sets the flag; the next one exits.
            table.context.showExitMessage = true;
        }
        return true;
    }
}
