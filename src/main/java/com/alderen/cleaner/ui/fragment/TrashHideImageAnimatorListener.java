package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

final class TrashHideImageAnimatorListener extends AnimatorListenerAdapter {

    private TrashFragment fragment;
    private ImageView view;

    TrashHideImageAnimatorListener(TrashFragment fragment, ImageView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {

        // Skips hiding when fragment.isAdded() is false, so the view may stay visible after the
        // animation.
        if (!fragment.isAdded()) {
            return;
        }

        view.setVisibility(View.GONE);
    }
}
