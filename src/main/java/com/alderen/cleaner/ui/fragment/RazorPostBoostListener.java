/*
 * Once the boost animation ends, hands a RazorPostBoostRunnable to fragment.runWhenResumed; the
 * fragment field is package-visible so that runnable can reach the fragment through this listener.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class RazorPostBoostListener extends AnimatorListenerAdapter {

    final RazorAnimationsFragment fragment;

    RazorPostBoostListener(RazorAnimationsFragment parent) {
        fragment = parent;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.runWhenResumed(new RazorPostBoostRunnable(this));
    }
}
