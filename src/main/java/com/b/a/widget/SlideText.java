/*
 * update advances a timer and, once delay seconds pass, raises alpha and font scale linearly each
 * frame, clamps them at their targets, lays the text out again and recentres it vertically. draw
 * then renders it centred across wrapWidth from x 0. The BitmapFont passed in is written directly
 * by update, reset and recalculate, so its scale and colour change as the text animates.
 */
package com.b.a.widget;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.solitaire.canfield.core.GameContext;

/**
 * Text that waits for a delay, then fades in and grows from its base font scale to 2.5 times that
 * scale over context.slideDuration seconds.
 */
public final class SlideText {
   private float wrapWidth;
   private BitmapFont font;
   private GameContext context;
   private float alpha;
   private float fadeSpeed;
   private float offsetY;
   private float fullWidth;
   private float fullHeight;
   private float zoomedWidth;
   private float zoomedHeight;
   private float currentWidth;
   private float currentHeight;
   private float elapsed;
   private float speedX;
   private float speedY;
   private String text;
   private Vector2 position;
   private GlyphLayout layout;
   private boolean finished;
   private float delay;

   public SlideText(GameContext context, BitmapFont font, float offsetY, float delay) {
      this.context = context;
      this.font = font;
      this.offsetY = offsetY;
      this.delay = delay;
      this.position = new Vector2(0.0F, 0.0F);
      this.wrapWidth = context.worldWidth;
      this.text = "";
      this.layout = new GlyphLayout();
      this.alpha = 0.0F;
      // Double negation gives 1/slideDuration, so alpha climbs from 0 to 1 in slideDuration
      // seconds; a 0.5 s duration adds 2 per second.
      this.fadeSpeed = -(-1.0F / context.slideDuration);
      this.fullWidth = font.getScaleX();
      this.fullHeight = font.getScaleY();
      this.zoomedWidth = this.fullWidth * 2.5F;
      this.zoomedHeight = this.fullHeight * 2.5F;
      // This rate takes the scale from base to 2.5 times base in slideDuration seconds: base 1
      // over 0.5 s gives (2.5 - 1) / 0.5 = 3 per second.
      this.speedX = -((this.fullWidth - this.zoomedWidth) / context.slideDuration);
      this.speedY = -((this.fullHeight - this.zoomedHeight) / context.slideDuration);
   }

   public final void update(float delta) {
      this.elapsed += delta;
      // once the delay has passed, fade in and grow towards the zoomed scale
      if(this.elapsed >= this.delay) {
         if(this.alpha < 1.0F) {
            this.alpha += this.fadeSpeed * delta;
            if(this.alpha > 1.0F) {
               this.alpha = 1.0F;
            }
         }

         // The clamp below snaps to the exact target, which lets this inequality turn false and
         // the finished test turn true. currentWidth and currentHeight start at 0 until reset or
         // recalculate sets them to the base scale.
         if(this.currentWidth != this.zoomedWidth) {
            this.currentWidth += this.speedX * delta;
            if(this.currentWidth > this.zoomedWidth) {
               this.currentWidth = this.zoomedWidth;
            }
         }

         if(this.currentHeight != this.zoomedHeight) {
            this.currentHeight += this.speedY * delta;
            if(this.currentHeight > this.zoomedHeight) {
               this.currentHeight = this.zoomedHeight;
            }
         }

         if(this.currentWidth == this.zoomedWidth && this.currentHeight == this.zoomedHeight) {
            this.finished = true;
         }

         this.font.setColor(1.0F, 1.0F, 1.0F, this.alpha);
         this.font.getData().setScale(this.currentWidth, this.currentHeight);
         this.layout.setText(this.font, this.text, this.font.getColor(), this.wrapWidth, 1, true);
         // The vertical centre uses half the laid-out height: world height 480 and layout height
         // 40 give (480 + 20) / 2 = 250, plus offsetY.
         this.position.y = (this.context.worldHeight + this.layout.height * 0.5F) * 0.5F + this.offsetY;
      }
   }

   public final void draw(Batch batch) {
      // Alignment 1 is centre, so the text is centred in the band from x 0 to wrapWidth.
      this.font.draw(batch, this.text, this.position.x, this.position.y, this.wrapWidth, 1, false);
   }

   public final void reset() {
      this.alpha = 0.0F;
      this.elapsed = 0.0F;
      this.finished = false;
      this.currentWidth = this.fullWidth;
      this.currentHeight = this.fullHeight;
      this.font.getData().setScale(this.fullWidth, this.fullHeight);
      this.font.setColor(1.0F, 1.0F, 1.0F, this.alpha);
   }

   public final void setText(String text) {
      this.text = text;
      this.layout.setText(this.font, text, this.font.getColor(), this.wrapWidth, 1, true);
      // Unlike update, this position leaves out offsetY; the next update after the delay adds it
      // back.
      this.position.y = (this.context.worldHeight + this.layout.height * 0.5F) * 0.5F;
   }

   public final void recalculate() {
      // The font's present scale becomes the new base, so call this while the font is at its base
      // scale, such as after reset; called mid-animation, it would take a zoomed scale as the
      // base.
      this.fullWidth = this.font.getScaleX();
      this.fullHeight = this.font.getScaleY();
      this.zoomedWidth = this.fullWidth * 2.5F;
      this.zoomedHeight = this.fullHeight * 2.5F;
      this.speedX = -((this.fullWidth - this.zoomedWidth) / this.context.slideDuration);
      this.speedY = -((this.fullHeight - this.zoomedHeight) / this.context.slideDuration);
      this.currentWidth = this.fullWidth;
      this.currentHeight = this.fullHeight;
      this.wrapWidth = this.context.worldWidth;
      this.setText(this.text);
   }
}
