/*
 * Listener that shows the top and bottom vortex views as its animation starts. When the animation
 * ends, it hides the app icon and starts a new fade-out animator kept on the fragment.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class VortexStartEndAnimatorListener extends AnimatorListenerAdapter {

    private VortexAnimationsFragment fragment;

    VortexStartEndAnimatorListener(VortexAnimationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        fragment.vortextTop.setVisibility(View.VISIBLE);
        fragment.vortexBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Hide current icon
        fragment.imgApps.setVisibility(View.GONE);

        // The new animator replaces whatever fragment.animator held, so the fragment can reach the
        // running fade-out.
        fragment.animator = VortexAnimationsFragment.createFadeOutAnimator(fragment, true);
        fragment.animator.start();
    }
}
