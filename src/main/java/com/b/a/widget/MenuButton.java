package com.b.a.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Translucent button with a fixed size of 95 x 35
 */
public final class MenuButton {
	private TextureRegion texture;
	private float x, y;
	private float width, height;
	private boolean enabled;
	
	public MenuButton(TextureRegion texture, float x, float y, float buttonWidth, float buttonHeight) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = 95.0f;
		this.height = 35.0f;
	}

	/**
	 * Determines if the user's touch point collides with this button
	 * 
	 * @param touchX The x position of the touch point
	 * @param touchY The y position of the touch point
	 * @return Whether the button contains the point or not
	 */
	public final boolean containsPoint(float touchX, float touchY) {
		// Edges are inclusive, so a touch exactly on x + width or y + height still counts as
		// inside.
		if (touchX >= x && touchX <= x + width)
			if (touchY >= y && touchY <= y + height)
				return true;

		return false;
	}

	/**
	 * Draws the button
	 * 
	 * @param batch The batch used to draw the button
	 */
	public final void draw(Batch batch) {
		// Passes the current three components with 0.25f, draws, then passes them again with 1.0f.
		// Keep both calls paired around the texture draw.
		batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 0.25f);
		batch.draw(texture, x, y, width, height);
		batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0f);
	}

	/* Getters and Setters */
	public final void setX(float x) { 
		this.x = x;
	}

	public final void setY(float y) { 
		this.y = y;
	}

	public final void setWidth(float width) { 
		this.width = width;
	}
	
	public final void resetHeight(float height) { 
		this.height = 35.0f;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
