/*
 * A textured button rectangle that a container places and sizes through its setters, moves
 * vertically at fixed speeds while sliding, hit-tests against touches and draws 5 units higher
 * while pressed.
 */
package com.b.a.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;

public final class PressButton {
   private TextureRegion texture;
   private float x;
   private float y;
   private float width;
   private float height;
   private float originX;
   private float originY;
   private boolean pressed;
   private boolean highlighted;

   public PressButton(TextureRegion texture, float x, float y, float width, float height) {
      this.texture = texture;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = 50.0F;
      this.originX = x;
      this.originY = y;
      this.highlighted = false;
   }

   public final boolean contains(float touchX, float touchY) {
      // Edges count as inside: a 50 by 50 button at (0, 430) accepts x from 0 to 50 and y from 430
      // to 480.
      return touchX >= this.x && touchX <= this.x + this.width && touchY >= this.y && touchY <= this.y + this.height;
   }

   public final void moveDown(float delta) {
      // Speed is 400 units per second times the frame delta, so a delta of 0.5 moves it 200 down;
      // moveUp uses 450, so the same distance takes less time upward.
      this.y -= delta * 400.0F;
   }

   public final void moveUp(float delta) {
      this.y += delta * 450.0F;
   }

   public final void draw(Batch batch) {
      // The pressed offset only affects drawing; contains still tests the unshifted y.
      if(this.pressed) {
         batch.draw(this.texture, this.x, this.y + 5.0F, this.width, this.height);
      } else {
         batch.draw(this.texture, this.x, this.y, this.width, this.height);
      }
   }

   public final void setX(float x) {
      this.x = x;
   }

   public final void setY(float y) {
      this.y = y;
   }

   public final void setWidth(float width) {
      this.width = width;
   }

   public final void setHeight(float height) {
      this.height = height;
   }

   public final void setSize(float width, float height) {
      this.width = width;
      this.height = height;
   }

   public final boolean isPressed() {
      return this.pressed;
   }

   public final void setPressed(boolean pressed) {
      this.pressed = pressed;
   }
}
