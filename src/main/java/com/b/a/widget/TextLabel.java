package com.b.a.widget;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.solitaire.canfield.core.GameContext;

/**
 * Text label widget whose text is centered within its bounds
 */
public final class TextLabel {
	private GameContext context;
	private float x, y;
	private float originX, originY;
	private float width, height;
	private String text;
	private BitmapFont font;
	private GlyphLayout layout;
	private boolean hidden;
	private boolean centeredX, centeredY;
	private float alpha;
	
	/**
	 * Constructs a text label widget
	 * 
	 * @param context The context
	 * @param x The x position
	 * @param y The y position
	 * @param width The width of the label
	 * @param height The height of the label
	 * @param font The font used to render the text
	 */
	public TextLabel(GameContext context, float x, float y, float width, float height, BitmapFont font) {
		this.context = context;
		this.x = x;
		this.y = y;
		this.originX = x;
		this.originY = y;
		this.width = width;
		this.height = height;
		// The text starts empty, and x and y equal the origin until setText runs and recentres
		// them.
		this.text = "";
		this.font = font;
		this.layout = new GlyphLayout();
		this.hidden = false;
		this.centeredX = true;
		this.centeredY = true;
		this.alpha = 1.0f;
	}

	/**
	 * Draws the label
	 * 
	 * @param batch The batch used to draw the label
	 */
	public final void draw(Batch batch) {
		// The centred x is used only when both flags are set. Otherwise x falls back to originX
		// while y stays centred.
		if (centeredX && centeredY) {
			font.setColor(font.getColor().r, font.getColor().g, font.getColor().b, alpha);
			font.draw(batch, text, x, y);
			font.setColor(font.getColor().r, font.getColor().g, font.getColor().b, 1.0f);
		}
		
		else {
			font.setColor(font.getColor().r, font.getColor().g, font.getColor().b, alpha);
			font.draw(batch, text, originX, y);
			font.setColor(font.getColor().r, font.getColor().g, font.getColor().b, 1.0f);
		}
	}
	
	/**
	 * Sets the original x position for x-centered labels
	 * 
	 * @param originX The x position the label is centered about
	 */
	public final void setOriginX(float originX) {
		this.originX = originX;
		// Re-runs setText so the centred position follows the new origin.
		setText(text);
	}
	
	/**
	 * Sets the original y position for y-centered labels
	 * 
	 * @param originY The y position the label is centered about
	 */
	public final void setOriginY(float originY) {
		this.originY = originY;
		setText(text);
	}
	
	/* Getters and Setters */
	public final void setText(String text) {
		this.text = text;
		layout.setText(font, this.text);
		this.x = originX;
		this.y = originY;
		// Centres using the value getTextWidth returns. For example, originX 10, width 100 and
		// text width 40 give x = 10 + 50 - 20 = 40.
		this.x += width / 2.0f - layout.width / 2.0f;
		// Half the text height is added, not subtracted. For example, originY 0, height 30 and
		// text height 10 give y = 20.
		this.y += height / 2.0f + layout.height / 2.0f;
	}
	
	public final void setAlpha(float alpha) {
		this.alpha = alpha;
	}
	
	public final float getAlpha() {
		return alpha;
	}
	
	public final float getX() {
		return x;
	}
	
	public final float getY() {
		return y;
	}
	
	public final float getWidth() {
		return width;
	}
	
	/**
	 * Does not recompute x or y. Call setText afterwards so centring uses the new width.
	 */
	public final void setWidth(float width) {
		this.width = width;
	}
	
	public final float getHeight() {
		return height;
	}
	
	public final void setHeight(float height) {
		this.height = height;
	}
	
	public final float getTextWidth() {
		return layout.width;
	}
	
	public final float getTextHeight() {
		return layout.height;
	}
	
	public final BitmapFont getFont() {
		return font;
	}
	
	/**
	 * The layout keeps the old font's measurements and position until setText is called again.
	 */
	public final void setFont(BitmapFont font) {
		this.font = font;
	}
}
