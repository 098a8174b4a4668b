/*
 * A selectable text option drawn over a half-transparent box, with the box and label both shifted
 * up 5 units while selected. The box is measured from the label's position, height and text size,
 * with 10 units of padding on either side, and contains hit-tests it. relayout and fitToWidth move
 * the label, either to full width at the constructor's y or to a centred 35% column at a given y,
 * then remeasure the box; both copy the label font's scale first.
 */
package com.b.a.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.solitaire.canfield.core.GameContext;

public final class ToggleOption {
   private boolean selected;
   private GameContext context;
   private TextLabel label;
   private float baseY;
   private float boxX;
   private float boxY;
   private float boxWidth;
   private float boxHeight;

   public ToggleOption(GameContext context, float x, float y, float width, float height, String text) {
      this.context = context;
      this.label = new TextLabel(context, 0.0F, y, width, 50.0F, context.labelFont);
      this.label.setAlpha(0.8F);
      this.label.setText(text);
      this.baseY = y;
      this.boxX = this.label.getX() - 10.0F;
      // The box bottom sits half of text height plus label height below the label's y: y 200, text
      // height 20 and height 50 give 200 - 35 = 165, so the box spans 165 to 215.
      this.boxY = this.label.getY() - (this.label.getTextHeight() + this.label.getHeight()) / 2.0F;
      this.boxWidth = this.label.getTextWidth() + 20.0F;
      this.boxHeight = this.label.getHeight();
   }

   /**
    * mode is ignored. The scale is copied from context.labelFont before the text is measured, because
    * the text width depends on it.
    */
   public final void relayout(int mode) {
      this.label.getFont().getData().setScale(this.context.labelFont.getScaleX(), this.context.labelFont.getScaleY());
      this.label.setWidth(this.context.worldWidth);
      this.label.setHeight(50.0F);
      this.label.setOriginX(0.0F);
      this.label.setOriginY(this.baseY);
      this.boxX = this.label.getX() - 10.0F;
      this.boxY = this.label.getY() - (this.label.getTextHeight() + this.label.getHeight()) / 2.0F;
      this.boxWidth = this.label.getTextWidth() + 20.0F;
      this.boxHeight = this.label.getHeight();
   }

   public final void fitToWidth(float y) {
      this.label.getFont().getData().setScale(this.context.labelFont.getScaleX(), this.context.labelFont.getScaleY());
      this.label.setWidth(this.context.worldWidth * 0.35F);
      this.label.setHeight(50.0F);
      // A world width of 480 gives a 168-wide label starting at (480 - 168) / 2 = 156.
      this.label.setOriginX((this.context.worldWidth - this.label.getWidth()) * 0.5F);
      this.label.setOriginY(y);
      this.boxX = this.label.getX() - 10.0F;
      this.boxY = this.label.getY() - (this.label.getTextHeight() + this.label.getHeight()) / 2.0F;
      this.boxWidth = this.label.getTextWidth() + 20.0F;
      this.boxHeight = this.label.getHeight();
   }

   public final void draw(Batch batch) {
      // Batch alpha drops to 0.5 for the box only and is then set to 1 before the label draws.
      if(this.selected) {
         batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 0.5F);
         batch.draw(this.context.boxTexture, this.boxX, this.boxY + 5.0F, this.boxWidth, this.boxHeight);
         batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0F);
         this.label.draw(batch);
      } else {
         batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 0.5F);
         batch.draw(this.context.boxTexture, this.boxX, this.boxY, this.boxWidth, this.boxHeight);
         batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0F);
         this.label.draw(batch);
      }

   }

   public final boolean contains(float touchX, float touchY) {
      // Edges count as inside, and the unshifted box is tested, so while selected the hit area
      // sits 5 below the drawn box.
      return touchX >= this.boxX && touchX <= this.boxX + this.boxWidth && touchY >= this.boxY && touchY <= this.boxY + this.boxHeight;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   /**
    * This moves the label to the box's y, or 5 above it. The box is not
    * recomputed until relayout or fitToWidth.
    */
   public final void setSelected(boolean selected) {
      this.selected = selected;
      // Label y is set from boxY each time rather than added to, so repeated calls do not stack
      // the offset.
      if(this.selected) {
         this.label.setOriginY(this.boxY + 5.0F);
      } else {
         this.label.setOriginY(this.boxY);
      }
   }
}
