/*
 * A full-size backdrop texture drawn at 15% opacity that moves vertically at the same rates as
 * PressButton, 400 units per second down and 450 up, so it stays level with buttons slid alongside
 * it.
 */
package com.b.a.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;

public final class SlideBanner {
   private float x;
   private float y;
   private float width;
   private float height;
   private float originX;
   private float startY;
   private TextureRegion texture;

   public SlideBanner(TextureRegion texture, float x, float y, float width, float height) {
      this.texture = texture;
      this.x = 0.0F;
      this.y = y;
      this.width = width;
      this.height = height;
      this.originX = 0.0F;
      this.startY = y;
   }

   public final void moveDown(float delta) {
      this.y -= delta * 400.0F;
   }

   public final void moveUp(float delta) {
      this.y += delta * 450.0F;
   }

   public final void draw(Batch batch) {
      // Only alpha changes, so the batch tint is kept; afterwards alpha is set to 1, so the batch
      // leaves at full opacity whatever alpha it had on entry.
      batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 0.15F);
      batch.draw(this.texture, this.x, this.y, this.width, this.height);
      batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0F);
   }

   public final float getY() {
      return this.y;
   }

   public final void setY(float y) {
      this.y = y;
   }
}
