/*
 * Shows imgApps when its own animation starts. When that animation ends, it ends the second
 * animator passed in, which jumps that animator to its final values and fires that animator's end
 * listeners.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class RazorImgAppsShowListener extends AnimatorListenerAdapter {

    private RazorAnimationsFragment fragment;
    private Animator animator;

    RazorImgAppsShowListener(RazorAnimationsFragment fragment, Animator animator) {
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        fragment.imgApps.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        animator.end();
    }
}
