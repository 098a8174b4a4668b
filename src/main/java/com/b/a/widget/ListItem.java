/*
 * A tappable text row: callers hit-test it with contains, toggle its pressed look and find it
 * again by getId. Its position and size change through setX, setY and setSize, and those changes
 * apply to later draws and hit tests. startTextScroll moves the text from a fixed left inset to a
 * centred x worked out from the font's measured width.
 */
package com.b.a.widget;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.solitaire.canfield.core.GameContext;

/**
 * A rectangular text button that can be looked up by its id. It draws a normal or pressed
 * background, then the text, then a 1-unit line along the top edge.
 */
public final class ListItem {
   /**
    * Left edge of the text once startTextScroll has run; it is not read before that.
    */
   private float textX;
   private float x;
   private float y;
   private float width;
   private float height;
   private String id;
   private GameContext context;
   private String text;
   /**
    * Reused for each measurement, so no new layout is made per call.
    */
   private GlyphLayout layout;
   private boolean pressed;
   private boolean scrolling;

   public ListItem(GameContext context, String text, String id, float x, float y, float width, float height) {
      this.context = context;
      this.text = text;
      this.id = id;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.layout = new GlyphLayout();
      this.scrolling = false;
   }

   /**
    * All four bounds are inclusive, so a touch exactly on an edge counts as inside.
    */
   public final boolean contains(float touchX, float touchY) {
      return touchX >= this.x && touchX <= this.x + this.width && touchY >= this.y && touchY <= this.y + this.height;
   }

   public final void draw(Batch batch) {
      // Only the background depends on pressed; the text and the line are drawn the same either
      // way.
      if(!this.pressed) {
         batch.draw(this.context.buttonTexture, this.x, this.y, this.width, this.height);
      } else {
         batch.draw(this.context.buttonPressedTexture, this.x, this.y, this.width, this.height);
      }

      // The text normally sits 4 units in from the left. After startTextScroll it uses textX
      // instead. The baseline is always 22.5 above y.
      if(!this.scrolling) {
         this.context.menuFont.draw(batch, this.text, this.x + 4.0F, this.y + 22.5F);
      } else {
         this.context.menuFont.draw(batch, this.text, this.textX, this.y + 22.5F);
      }

      // Drawn last so it lies over the background and text, covering the last unit of height, from
      // y + height - 1 to y + height.
      batch.draw(this.context.underline, this.x, this.y + this.height - 1.0F, this.width, 1.0F);
   }

   public final void setX(float x) {
      this.x = x;
   }

   public final void setY(float y) {
      this.y = y;
   }

   public final void setSize(float width, float height) {
      this.width = width;
      this.height = height;
   }

   public final String getId() {
      return this.id;
   }

   public final boolean isPressed() {
      return this.pressed;
   }

   public final void setPressed(boolean pressed) {
      this.pressed = pressed;
   }

   /**
    * The enabled argument is ignored. No method here sets scrolling back to false.
    */
   public final void startTextScroll(boolean enabled) {
      this.scrolling = true;
      // The text is measured with menuFont, the same font draw uses, so the centring matches what
      // is drawn.
      this.layout.setText(this.context.menuFont, this.text);
      // centre the text horizontally inside the button
      this.textX = this.x;
      // This is computed once from the current x and width, so later setX or setSize calls do not
      // move the text. Example: x=100, width=200, text width 80 gives textX = 100 + 100 - 40 =
      // 160.
      this.textX += this.width / 2.0F - this.layout.width / 2.0F;
   }
}
