/*
 * A top bar that slides down into view and back: a banner and seven buttons begin at y =
 * worldHeight, the top edge. While a slide is active, update moves every piece by the same
 * per-frame amount until the banner passes a stop line, then snaps all of them to the open or
 * closed row. startSliding starts a slide, isSliding and isOpen report its state, and the touches
 * methods hit-test single buttons at their current positions. applyLayout resizes the buttons and
 * re-places them along the row; reset jumps straight to closed.
 */
package com.b.a.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.solitaire.canfield.core.GameContext;
import com.solitaire.canfield.core.Settings;

public final class SlidingMenu {
   /**
    * sliding is true from startSliding until update snaps the pieces; open turns true only when an
    * opening slide ends and false when a closing one ends.
    */
   private boolean sliding;
   private String direction;
   private boolean open;
   private GameContext context;
   private SlideBanner banner;
   private float buttonWidth;
   private PressButton firstButton;
   private PressButton secondButton;
   private float buttonHeight;
   private PressButton thirdButton;
   private PressButton fourthButton;
   private PressButton fifthButton;
   private PressButton sixthButton;
   private PressButton seventhButton;

   public SlidingMenu(GameContext context) {
      this.context = context;
      this.banner = new SlideBanner(context.bannerTexture, 0.0F, context.worldHeight, context.worldWidth, context.worldHeight);
      // Starting x values assume 50-wide buttons: first, second and sixth sit at 0, 50 and 100
      // from the left; third, seventh and fourth sit 150, 100 and 50 from the right edge; fifth is
      // centred.
      this.firstButton = new PressButton(context.firstButtonTexture, 0.0F, context.worldHeight, 50.0F, 50.0F);
      this.secondButton = new PressButton(context.secondButtonTexture, 50.0F, context.worldHeight, 50.0F, 50.0F);
      this.thirdButton = new PressButton(context.thirdButtonTexture, context.worldWidth - 150.0F, context.worldHeight, 50.0F, 50.0F);
      this.fourthButton = new PressButton(context.fourthButtonTexture, context.worldWidth - 50.0F, context.worldHeight, 50.0F, 50.0F);
      this.fifthButton = new PressButton(context.fifthButtonTexture, (context.worldWidth - 50.0F) * 0.5F, context.worldHeight, 50.0F, 50.0F);
      this.sixthButton = new PressButton(context.sixthButtonTexture, 100.0F, context.worldHeight, 50.0F, 50.0F);
      this.seventhButton = new PressButton(context.seventhButtonTexture, context.worldWidth - 100.0F, context.worldHeight, 50.0F, 50.0F);
   }

   public final void applyLayout(int mode) {
      // Mode 1 gives 50-wide buttons and any other value 18-wide ones; height is 50 either way.
      if(mode == 1) {
         this.buttonWidth = 50.0F;
         this.buttonHeight = 50.0F;
      } else {
         this.buttonWidth = 18.0F;
         this.buttonHeight = 50.0F;
      }

      this.firstButton.setSize(this.buttonWidth, this.buttonHeight);
      this.secondButton.setSize(this.buttonWidth, this.buttonHeight);
      this.thirdButton.setSize(this.buttonWidth, this.buttonHeight);
      this.fourthButton.setSize(this.buttonWidth, this.buttonHeight);
      this.fifthButton.setSize(this.buttonWidth, this.buttonHeight);
      this.sixthButton.setSize(this.buttonWidth, this.buttonHeight);
      this.seventhButton.setSize(this.buttonWidth, this.buttonHeight);
      this.firstButton.setX(0.0F);
      this.secondButton.setX(this.buttonWidth);
      // Right-side positions are multiples of buttonWidth back from the edge: world width 480 and
      // width 18 put third at 426, seventh at 444, fourth at 462, and fifth at (480 - 18) / 2 =
      // 231.
      this.thirdButton.setX(this.context.worldWidth - this.buttonWidth * 3.0F);
      this.fourthButton.setX(this.context.worldWidth - this.buttonWidth);
      this.fifthButton.setX((this.context.worldWidth - this.buttonWidth) * 0.5F);
      this.seventhButton.setX(this.context.worldWidth - this.buttonWidth * 2.0F);
      this.sixthButton.setX(this.buttonWidth * 2.0F);
   }

   public final void update(float delta) {
      if(this.sliding) {
         // "up" is the opening direction, since the pieces travel down from above the top edge;
         // any other string closes. direction comes from startSliding, and a null passed there
         // would throw here.
         if(this.direction.equals("up")) {
            this.banner.moveDown(delta);
            this.firstButton.moveDown(delta);
            this.secondButton.moveDown(delta);
            this.thirdButton.moveDown(delta);
            this.fourthButton.moveDown(delta);
            this.fifthButton.moveDown(delta);
            this.sixthButton.moveDown(delta);
            this.seventhButton.moveDown(delta);
            // The stop test is 50 below the top but the snap is 100 below: with world height 480,
            // the slide ends once the banner reaches 430 or less, then every piece is set to 380.
            if(this.banner.getY() <= this.context.worldHeight - 50.0F) {
               this.banner.setY(this.context.worldHeight - 100.0F);
               this.firstButton.setY(this.context.worldHeight - 100.0F);
               this.secondButton.setY(this.context.worldHeight - 100.0F);
               this.thirdButton.setY(this.context.worldHeight - 100.0F);
               this.fourthButton.setY(this.context.worldHeight - 100.0F);
               this.fifthButton.setY(this.context.worldHeight - 100.0F);
               this.sixthButton.setY(this.context.worldHeight - 100.0F);
               this.seventhButton.setY(this.context.worldHeight - 100.0F);
               this.sliding = false;
               this.open = true;
            }
         } else {
            this.banner.moveUp(delta);
            this.firstButton.moveUp(delta);
            this.secondButton.moveUp(delta);
            this.thirdButton.moveUp(delta);
            this.fourthButton.moveUp(delta);
            this.fifthButton.moveUp(delta);
            this.sixthButton.moveUp(delta);
            this.seventhButton.moveUp(delta);
            // Closing ends when the banner reaches the top edge, and the snap removes any
            // overshoot from the last frame.
            if(this.banner.getY() >= this.context.worldHeight) {
               this.banner.setY(this.context.worldHeight);
               this.firstButton.setY(this.context.worldHeight);
               this.secondButton.setY(this.context.worldHeight);
               this.thirdButton.setY(this.context.worldHeight);
               this.fourthButton.setY(this.context.worldHeight);
               this.fifthButton.setY(this.context.worldHeight);
               this.sixthButton.setY(this.context.worldHeight);
               this.seventhButton.setY(this.context.worldHeight);
               this.sliding = false;
               this.open = false;
            }
         }
      }

   }

   public final void draw(Batch batch) {
      // The banner is drawn first so the buttons appear over it.
      this.banner.draw(batch);
      this.firstButton.draw(batch);
      this.secondButton.draw(batch);
      this.thirdButton.draw(batch);
      this.fourthButton.draw(batch);
      this.fifthButton.draw(batch);
      this.sixthButton.draw(batch);
      // the seventh button is not drawn
      boolean enabled = Settings.enabled;
   }

   public final boolean touchesFirstButton(float touchX, float touchY) {
      // The hit area follows the button's current y, so taps during a slide test the moving
      // position.
      if(this.firstButton.contains(touchX, touchY)) {
         return true;
      } else {
         return false;
      }
   }

   public final boolean touchesSecondButton(float touchX, float touchY) {
      if(this.secondButton.contains(touchX, touchY)) {
         return true;
      } else {
         return false;
      }
   }

   public final boolean touchesThirdButton(float touchX, float touchY) {
      if(this.thirdButton.contains(touchX, touchY)) {
         return true;
      } else {
         return false;
      }
   }

   public final boolean touchesFourthButton(float touchX, float touchY) {
      if(this.fourthButton.contains(touchX, touchY)) {
         return true;
      } else {
         return false;
      }
   }

   public final boolean touchesFifthButton(float touchX, float touchY) {
      if(this.fifthButton.contains(touchX, touchY)) {
         return true;
      } else {
         return false;
      }
   }

   public final boolean touchesSixthButton(float touchX, float touchY) {
      if(this.sixthButton.contains(touchX, touchY)) {
         return true;
      } else {
         return false;
      }
   }

   public final boolean touchesSeventhButton(float touchX, float touchY) {
      if(this.seventhButton.contains(touchX, touchY)) {
         boolean enabled = Settings.enabled;
      }

      return false;
   }

   public final boolean isSliding() {
      return this.sliding;
   }

   public final void startSliding(boolean animate, String direction) {
      // animate is not used. Calling this mid-slide only swaps direction, and the pieces reverse
      // from where they are.
      this.sliding = true;
      this.direction = direction;
   }

   public final boolean isOpen() {
      return this.open;
   }

   public final void reset() {
      // Snaps every piece to the closed row with no animation and cancels any slide in progress.
      this.banner.setY(this.context.worldHeight);
      this.firstButton.setY(this.context.worldHeight);
      this.secondButton.setY(this.context.worldHeight);
      this.thirdButton.setY(this.context.worldHeight);
      this.fourthButton.setY(this.context.worldHeight);
      this.fifthButton.setY(this.context.worldHeight);
      this.sixthButton.setY(this.context.worldHeight);
      this.seventhButton.setY(this.context.worldHeight);
      this.sliding = false;
      this.open = false;
   }
}
