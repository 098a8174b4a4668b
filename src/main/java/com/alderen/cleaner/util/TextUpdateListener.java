/*
 * Writes each animation frame's value into a TextView as decimal text; the cast to Integer needs
 * an int-valued animator, such as createCountAnimator's.
 */
package com.alderen.cleaner.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

final class TextUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private TextView target;

    TextUpdateListener(TextView target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int rate = (Integer) animation.getAnimatedValue();
        target.setText(rate + "");
    }
}
