/*
 * Forwards the end of an animation to MainFragment.onAnimationFinished, then calls the adapter
 * base method, which is empty in AnimatorListenerAdapter.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class MainAnimationEndListener extends AnimatorListenerAdapter {

    private MainFragment mainFragment;

    MainAnimationEndListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        mainFragment.onAnimationFinished();
        super.onAnimationEnd(animation);
    }
}
