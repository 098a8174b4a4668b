package com.b.a.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Button with a fixed size of 235 x 60 that is drawn 5 units higher while pressed
 */
public final class TabButton {
	private TextureRegion texture;
	private float x, y;
	private float width, height;
	private float startX, startY;
	private boolean pressed;
	
	public TabButton(TextureRegion texture, float x, float y, float buttonWidth, float buttonHeight) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = 235.0f;
		this.height = 60.0f;
		// startX and startY keep the construction position. Later setX and setY calls do not
		// change them.
		this.startX = x;
		this.startY = y;
	}

	/**
	 * Determines if the user's touch point collides with this button
	 * 
	 * @param touchX The x position of the touch point
	 * @param touchY The y position of the touch point
	 * @return Whether the button contains the point or not
	 */
	public final boolean containsPoint(float touchX, float touchY) {
		// Uses the unshifted y, so the hit area stays in place while the pressed texture is drawn
		// 5 units higher. Edges are inclusive.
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
		if (pressed)
			batch.draw(texture, x, y + 5.0f, width, height);
		else 
			batch.draw(texture, x, y, width, height);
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
		this.height = 60.0f;
	}
	
	public final boolean isPressed() {
		return pressed;
	}

	public final void setPressed(boolean pressed) {
		this.pressed = pressed;
	}
}
