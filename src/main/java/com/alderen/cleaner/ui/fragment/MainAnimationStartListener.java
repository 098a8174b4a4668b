/*
 * Makes MainFragment's circle view visible as soon as the attached animation starts, so the view
 * shows from the animation's first frame onward.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class MainAnimationStartListener extends AnimatorListenerAdapter {

    private MainFragment mainFragment;

    MainAnimationStartListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        mainFragment.circle.setVisibility(View.VISIBLE);
    }
}
