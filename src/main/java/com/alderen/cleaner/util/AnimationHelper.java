/*
 * Builds property animators for UI effects and returns them unstarted, so callers must call
 * start() themselves. The count animator sends each int step to a TextUpdateListener that shows it
 * in a TextView, and the other two bounce a view's scale or vertical position.
 */
package com.alderen.cleaner.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

public final class AnimationHelper {

    /**
     * Counts from from up to to over 500 ms after the delay, easing at both ends.
     */
    public static ValueAnimator createCountAnimator(long delay, TextView target, int from, int to) {
        ValueAnimator animator = ObjectAnimator.ofInt(from, to).setDuration(500);
        animator.setStartDelay(delay);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new TextUpdateListener(target));
        return animator;
    }

    /**
     * Grows the view from half to full size on both axes at once; the set's 150 ms duration and
     * bounce interpolator apply to both children, so they stay in step.
     */
    public static Animator createScaleBounce(View target, float startX, float startY) {
        ObjectAnimator animationX = ObjectAnimator.ofFloat(
                target, View.SCALE_X, 0.5F, 1.0F);
        ObjectAnimator animationY = ObjectAnimator.ofFloat(
                target, View.SCALE_Y, 0.5F, 1.0F);

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new BounceInterpolator());
        set.playTogether(animationX, animationY);
        set.setDuration(150);
        return set;
    }

    /**
     * Start and end values are read from translationY at call time, so the view rises by distance
     * from where it is then: translationY 0 and distance 40 animate from 0 to -40.
     */
    public static ObjectAnimator createTranslateBounce(View target, int distance, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y,
                target.getTranslationY(), target.getTranslationY() - distance)
                .setDuration(duration);
        animator.setInterpolator(new BounceInterpolator());
        return animator;
    }

}
