/*
 * Animator listener tied to a MainFragment whose end callback does nothing, so attaching it adds
 * no behaviour when an animation finishes.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class MainAnimationNoOpListener extends AnimatorListenerAdapter {

    private MainFragment mainFragment;

    MainAnimationNoOpListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

    }
}
