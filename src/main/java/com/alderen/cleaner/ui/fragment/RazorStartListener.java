/*
 * When the razor animation starts, shows the app-count and total-size labels, fills them in for
 * the first app, and fades both in over 100 ms. With no apps it does nothing.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.alderen.cleaner.util.StorageUtils;

final class RazorStartListener extends AnimatorListenerAdapter {

    private RazorAnimationsFragment fragment;

    RazorStartListener(RazorAnimationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // With a null or empty list there is no "x/n" progress to show, so both labels keep their
        // current visibility and text.
        if (fragment.apps == null || fragment.apps.isEmpty()) {
            return;
        }

        fragment.tvAppCount.setVisibility(View.VISIBLE);
        fragment.tvAppsTotalSize.setVisibility(View.VISIBLE);

        // The first app is always shown as 1, e.g. "Freeing Up 1/4" for four apps.
        fragment.tvAppCount.setText("Freeing Up " + 1 + "/" + fragment.apps.size());
        // A zero total leaves the size label empty instead of showing a formatted zero.
        if (fragment.totalSize == 0) {
            fragment.tvAppsTotalSize.setText("");
        } else {
            fragment.tvAppsTotalSize.setText(StorageUtils.formatSize(fragment.totalSize,1,""));
        }

        // Each label gets its own independent fade from alpha 0 to 1.
        ObjectAnimator sizeFadeIn = ObjectAnimator.ofFloat(fragment.tvAppCount, View.ALPHA, 0, 1);
        sizeFadeIn.setDuration(100).start();

        ObjectAnimator sizeAnimFadeIn = ObjectAnimator.ofFloat(fragment.tvAppsTotalSize, View.ALPHA, 0, 1);
        sizeAnimFadeIn.setDuration(100).start();
    }
}
