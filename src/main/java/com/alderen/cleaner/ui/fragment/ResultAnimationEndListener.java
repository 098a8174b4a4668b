/*
 * After an animation ends, checks whether its ResultFragment is still added and returns either
 * way, so the callback makes no visible change.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ResultAnimationEndListener extends AnimatorListenerAdapter {

    private ResultFragment fragment;

    ResultAnimationEndListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        if (!fragment.isAdded()) {
            return;
        }
    }
}
