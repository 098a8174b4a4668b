/*
 * After its animation ends, hides the halo view and resets its scale to 1 on both axes, leaving it
 * invisible at normal size rather than at the animation's final scale.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class RazorHaloResetListener extends AnimatorListenerAdapter {

    private RazorAnimationsFragment fragment;

    RazorHaloResetListener(RazorAnimationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.haloView.setVisibility(View.INVISIBLE);
        fragment.haloView.setScaleX(1F);
        fragment.haloView.setScaleY(1F);
    }
}
