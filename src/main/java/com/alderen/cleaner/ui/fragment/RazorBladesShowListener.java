/*
 * When the blade animation starts, makes the blade layout, the blades view, their background and
 * the halo visible together, so all four show from the animation's first frame.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class RazorBladesShowListener extends AnimatorListenerAdapter {

    private RazorAnimationsFragment fragment;

    RazorBladesShowListener(RazorAnimationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        fragment.bladeLayout.setVisibility(View.VISIBLE);
        fragment.bladesView.setVisibility(View.VISIBLE);
        fragment.bladesBackground.setVisibility(View.VISIBLE);
        fragment.haloView.setVisibility(View.VISIBLE);
    }
}
