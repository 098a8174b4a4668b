/*
 * When the app-icon animation ends, removes imgApps from the layout, then builds a new animation
 * and starts it.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class RazorImgAppsEndListener extends AnimatorListenerAdapter {

    private RazorAnimationsFragment fragment;

    RazorImgAppsEndListener(RazorAnimationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.imgApps.setVisibility(8);
        // The new animation is stored in fragment.animation before it starts, so the fragment
        // keeps a reference to whatever animation is currently running.
        fragment.animation = fragment.buildAnimation(true);
        fragment.animation.start();
    }
}
