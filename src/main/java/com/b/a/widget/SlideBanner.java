package com.b.a.widget;

import com.badlogic.gdx.graphics.g2d.ae;
import com.badlogic.gdx.graphics.g2d.w;

public final class SlideBanner {
   private float x;
   private float y;
   private float width;
   private float height;
   private float originX;
   private float startY;
   private ae texture;

   /**
    * The x argument is ignored, and the banner always sits at x 0.
    */
   public SlideBanner(ae texture, float x, float y, float width, float height) {
      this.texture = texture;
      this.x = 0.0F;
      this.y = y;
      this.width = width;
      this.height = height;
      this.originX = 0.0F;
      this.startY = y;
   }

   /**
    * These speeds must match PressButton's, or the banner and buttons drift apart until
    * SlidingMenu snaps them.
    */
   public final void moveDown(float delta) {
      this.y -= delta * 400.0F;
   }

   public final void moveUp(float delta) {
      this.y += delta * 450.0F;
   }

   public final void draw(w batch) {
      batch.a(batch.c().t, batch.c().u, batch.c().v, 0.15F);
      batch.a(this.texture, this.x, this.y, this.width, this.height);
      batch.a(batch.c().t, batch.c().u, batch.c().v, 1.0F);
   }

   public final float getY() {
      return this.y;
   }

   public final void setY(float y) {
      this.y = y;
   }
}
