/*
 * When its animation ends, schedules navigation through runWhenResumed: the current entry is
 * popped and a result screen titled "Clean" with the formatted totalSize is pushed.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.util.StorageUtils;

final class VortexResultAnimatorListener extends AnimatorListenerAdapter {

    private VortexAnimationsFragment fragment;

    VortexResultAnimatorListener(VortexAnimationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.runWhenResumed(() -> showResult());
    }

    private void showResult() {
        // totalSize is read when showResult runs, not when the animation ends.
        final String[] size = StorageUtils.formatSizeParts(fragment.totalSize, 1);

        fragment.getFragmentManager().popBackStack();
        fragment.getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.main_fragment, ResultFragment.newInstance("Clean", size[0], size[1])).commit();
    }
}
