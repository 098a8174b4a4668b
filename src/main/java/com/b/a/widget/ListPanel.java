/*
 * Lays out, draws and hit-tests a titled panel of ListItem rows centred in the context's world
 * area over a dimmed full-screen fill. Normally rows stack above a title strip whose bottom-left
 * is x, y. After addCompactItem the panel is expanded, and the rows sit side by side, each half
 * the panel width, in one row above the title. Callers press rows through handleTouch, read the
 * pressed row with getSelected and clear it with deselectAll or unlock.
 */
package com.b.a.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.solitaire.canfield.core.GameContext;

import java.util.ArrayList;

public final class ListPanel {
	private GameContext context;
	private ArrayList<ListItem> rows;
	/**
	 * Set only by addCompactItem and never cleared here; it switches layout and draw to the
	 * side-by-side arrangement.
	 */
	private boolean expanded;
	private boolean locked;
	private String title;
	private float x, y;
	private float width, rowHeight;
	private float defaultWidth, defaultHeight;

	/**
	 * Width and row height start at 275 by 65 whatever sizes are passed in; the given x and y hold
	 * until layout or addItem recompute them.
	 */
	public ListPanel(GameContext context, String title, float x, float y, float defaultWidth, float defaultHeight) {
		rows = new ArrayList<ListItem>();
		this.context = context;
		this.title = title;
		this.x = x;
		this.y = y;
		this.width = 275.0f;
		this.rowHeight = 65.0f;
		this.expanded = false;
		this.defaultWidth = 275.0f;
		this.defaultHeight = 65.0f;
	}
	
	/**
	 * Style 1 uses the 275 by 65 defaults, and any other style uses 95 by 55. The title plus n
	 * rows are centred vertically: with world height 800 and 3 rows of 65, y = (800 - 65 - 195) /
	 * 2 = 270, and the rows sit at 335, 400 and 465.
	 */
	public final void layout(int panelStyle) {
		if (!expanded) {
			if (panelStyle == 1) {
				width = defaultWidth;
				rowHeight = defaultHeight;
				this.x = (context.worldWidth - width) * 0.5f;
				this.y = (context.worldHeight - rowHeight - rowHeight * rows.size()) * 0.5f;
				
				for (int i = 0; i < rows.size(); i++) {
					rows.get(i).setX(x);
					rows.get(i).setSize(width, rowHeight);
					rows.get(i).setY(y + ((i + 1) * rowHeight));
				}
			} else {
				width = 95.0f;
				rowHeight = 55.0f;
				this.x = (context.worldWidth - width) / 2.0f;
				this.y = (context.worldHeight - rowHeight - rowHeight * rows.size()) * 0.5f;
				
				for (int i = 0; i < rows.size(); i++) {
					rows.get(i).setX(x);
					rows.get(i).setSize(width, rowHeight);
					rows.get(i).setY(y + ((i + 1) * rowHeight));
				}
			}
		} else {
			// Expanded: only the title and one row are centred; row i starts at x + i * width / 2,
			// is half the width and starts its text scroll.
			if (panelStyle == 1) {
				width = defaultWidth;
				rowHeight = defaultHeight;
				this.x = (context.worldWidth - width) * 0.5f;
				this.y = (context.worldHeight - rowHeight - rowHeight) * 0.5f;
				
				for (int i = 0; i < rows.size(); i++) {
					rows.get(i).setX(x + i * (width / 2.0f));
					rows.get(i).setSize(width / 2.0f, rowHeight);
					rows.get(i).setY(y + (1 * rowHeight));
					rows.get(i).startTextScroll(true);
				}
			} else {
				width = 95.0f;
				rowHeight = 55.0f;
				this.x = (context.worldWidth - width) / 2.0f;
				this.y = (context.worldHeight - rowHeight - rowHeight) * 0.5f;
				
				for (int i = 0; i < rows.size(); i++) {
					rows.get(i).setX(x + i * (width / 2.0f));
					rows.get(i).setSize(width / 2.0f, rowHeight);
					rows.get(i).setY(y + (1 * rowHeight));
					rows.get(i).startTextScroll(true);
				}
			}
		}
	}

	/**
	 * The row is created at the old layout, then y is re-centred for the rows alone. With world
	 * height 800 and 2 rows of 65, y = 335 and the rows sit at 335 and 400. y then drops by one
	 * row to 270, so the title strip sits below the rows.
	 */
	public final void addItem(String text, String id) {
		rows.add(new ListItem(context, text, id, x, y + ((rows.size() + 1) * rowHeight), width, rowHeight));
		
		y = (context.worldHeight - rows.size() * rowHeight) / 2;
		
		for (int i = 0; i < rows.size(); i++)
			rows.get(i).setY(y + i * rowHeight);
			
		y -= rowHeight;
	}
	
	/**
	 * Every row is placed side by side one row height above y; setting expanded makes later layout
	 * and draw calls keep this arrangement.
	 */
	public final void addCompactItem(String text, String id) {
		rows.add(new ListItem(context, text, id, x, y + (1 * rowHeight), width / 2.0f, rowHeight));
		
		for (int i = 0; i < rows.size(); i++) {
			rows.get(i).setY(y + (1 * rowHeight));
			rows.get(i).setX(x + i * (width / 2.0f));
			rows.get(i).startTextScroll(true);
		}
			
		expanded = true;
	}

	/**
	 * The world is dimmed at alpha 0.4 and alpha is restored to 1 before the panel is drawn.
	 * Outline and shadow cover the title plus all rows, or the title plus one row when expanded;
	 * the shadow is 2 units taller for styles other than 1.
	 */
	public final void draw(Batch batch) {
		if (!expanded) {
			if (context.panelStyle == 1) {
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 0.4f); // Dim the Screen
				batch.draw(context.fillTexture, 0, 0, context.worldWidth, context.worldHeight);
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0f);
				
				batch.draw(context.outlineTexture, x - 1.0f, y - 1.0f, width + 2.0f, ((rows.size() + 1) * rowHeight) + 1.0f);
				batch.draw(context.shadowTexture, x - 2.0f, y - 1.0f, width + 4.0f, ((rows.size() + 1) * rowHeight) + 3.0f);
				batch.draw(context.fillTexture, x, y, width, rowHeight);
				context.titleFont.draw(batch, title, x + 4.0f, y + 20.5f);
				
				for (int i = 0; i < rows.size(); i++)
					rows.get(i).draw(batch);
			} else {
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 0.4f); // Dim the Screen
				batch.draw(context.fillTexture, 0, 0, context.worldWidth, context.worldHeight);
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0f);
				
				batch.draw(context.outlineTexture, x - 1.0f, y - 1.0f, width + 2.0f, ((rows.size() + 1) * rowHeight) + 1.0f);
				batch.draw(context.shadowTexture, x - 2.0f, y - 1.0f, width + 4.0f, ((rows.size() + 1) * rowHeight) + 5.0f);
				batch.draw(context.fillTexture, x, y, width, rowHeight);
				context.titleFont.draw(batch, title, x + 4.0f, y + 20.5f);
				
				for (int i = 0; i < rows.size(); i++)
					rows.get(i).draw(batch);
			}
		} else {
			if (context.panelStyle == 1) {
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 0.4f); // Dim the Screen
				batch.draw(context.fillTexture, 0, 0, context.worldWidth, context.worldHeight);
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0f);
				
				batch.draw(context.outlineTexture, x - 1.0f, y - 1.0f, width + 2.0f, (2 * rowHeight) + 1.0f);
				batch.draw(context.shadowTexture, x - 2.0f, y - 1.0f, width + 4.0f, (2 * rowHeight) + 3.0f);
				batch.draw(context.fillTexture, x, y, width, rowHeight);
				context.titleFont.draw(batch, title, x + 4.0f, y + 20.5f);
				
				for (int i = 0; i < rows.size(); i++)
					rows.get(i).draw(batch);
				
				// A 1-unit divider is centred on the midline over the row strip, drawn after the
				// rows so it lies on top.
				batch.draw(context.dividerTexture, x + width / 2.0f - 0.5f, y + rowHeight, 1.0f, rowHeight);
			} else {
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 0.4f); // Dim the Screen
				batch.draw(context.fillTexture, 0, 0, context.worldWidth, context.worldHeight);
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0f);
				
				batch.draw(context.outlineTexture, x - 1.0f, y - 1.0f, width + 2.0f, (2 * rowHeight) + 1.0f);
				batch.draw(context.shadowTexture, x - 2.0f, y - 1.0f, width + 4.0f, (2 * rowHeight) + 5.0f);
				batch.draw(context.fillTexture, x, y, width, rowHeight);
				context.titleFont.draw(batch, title, x + 4.0f, y + 20.5f);
				
				for (int i = 0; i < rows.size(); i++)
					rows.get(i).draw(batch);
				
				batch.draw(context.dividerTexture, x + width / 2.0f - 0.5f, y + rowHeight, 1.0f, rowHeight);
			}
		}
	}

	/**
	 * Presses the first row containing the point only while getSelected reports no pressed row, so
	 * this method never presses a second row.
	 */
	public final void handleTouch(float x, float y) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).contains(x, y)) {
				if (getSelected().equals("Nothing")) {
					rows.get(i).setPressed(true);
					return;
				}	
			}
		}
	}

	/**
	 * Several rows may share an id; the result is true if any of them contains the point.
	 */
	public final boolean hasItemAt(String id, float x, float y) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).getId().equals(id))
				if (rows.get(i).contains(x, y))
					return true;
		}

		return false;
	}

	/**
	 * Returns the first pressed row's id in list order, or "Nothing", which handleTouch relies on.
	 */
	public final String getSelected() {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).isPressed())
				return rows.get(i).getId();
		}

		return "Nothing";
	}

	/**
	 * Unlike deselectAll, this also clears the lock flag.
	 */
	public final void unlock() {
		for (int i = 0; i < rows.size(); i++)
			rows.get(i).setPressed(false);

		locked = false;
	}
	
	public final void deselectAll() {
		for (int i = 0; i < rows.size(); i++)
			rows.get(i).setPressed(false);
	}
	
	public final void lock() {
		this.locked = true;
	}
	
	public final boolean isLocked() {
		return locked;
	}
}
