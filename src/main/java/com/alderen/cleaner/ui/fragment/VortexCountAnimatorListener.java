/*
 * Animation listener that, if the fragment has apps when its animation starts, shows the app
 * counter at "Freeing Up 1/n" and the total-size label, then fades both in over 100 ms.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.alderen.cleaner.util.StorageUtils;

final class VortexCountAnimatorListener extends AnimatorListenerAdapter {

    private VortexAnimationsFragment fragment;

    VortexCountAnimatorListener(VortexAnimationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // A null or empty app list returns early, leaving both labels untouched.
        if (fragment.apps == null || fragment.apps.isEmpty()) {
            return;
        }

        fragment.tvAppCount.setVisibility(View.VISIBLE);
        fragment.tvAppsTotalSize.setVisibility(View.VISIBLE);

        fragment.tvAppCount.setText("Freeing Up 1/" + fragment.apps.size());

        // Show formatted total size
        if (fragment.totalSize == 0) {
            // A zero total clears the label instead of formatting zero.
            fragment.tvAppsTotalSize.setText("");
        } else {
            fragment.tvAppsTotalSize.setText(StorageUtils.formatSize(fragment.totalSize, 1, ""));
        }

        // Fade in
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(fragment.tvAppCount, View.ALPHA, 0f, 1f);
        // Both fades start together and run on their own, apart from the animation this listener
        // is attached to.
        transAnim.setDuration(100);
        transAnim.start();

        transAnim = ObjectAnimator.ofFloat(fragment.tvAppsTotalSize, View.ALPHA, 0f, 1f);
        transAnim.setDuration(100);
        transAnim.start();
    }
}
