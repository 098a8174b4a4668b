package com.alderen.cleaner.ui.fragment;

import android.os.Handler;
import android.os.Message;

final class JunkAnimationHandler extends Handler {
    final JunkAnimationsFragment fragment;
    private boolean finishing;

    JunkAnimationHandler(JunkAnimationsFragment fragment, boolean finishing) {
        this.fragment = fragment;
        this.finishing = finishing;

    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);

        // Finishing mode ends at the last selected item: with 5 selected, a displayedCount of 4
        // triggers the final removal.
        if (finishing && fragment.displayedCount == fragment.selectedCopy.size() - 1) {
            // Last item reached: remove it and finish
            fragment.junkAdapter.removeFirst(new JunkAnimationUpdateCallback(this));
            JunkAnimationsFragment.showResult(fragment);

        } else if (fragment.displayedCount > 20) {
            // Increase item move duration for this animation
            jp.wasabeef.recyclerview.animators.FadeInAnimator ani = new jp.wasabeef.recyclerview.animators.FadeInAnimator();
            // Past 20 steps, the rest is cleared in one go with 2000 ms moves.
            ani.setMoveDuration(2000);
            fragment.rvSelected.setItemAnimator(ani);

            fragment.junkAdapter.clearItems();

            // Update total clean up size text
            JunkAnimationsFragment.setSizeText(fragment.tvSize, fragment.tvSign, 0);
            JunkAnimationsFragment.showResult(fragment);

        } else {
            // Remove the next item and schedule the next step
            fragment.junkAdapter.removeFirst(new JunkAnimationStepCallback(this));

            // The counter rises only on this path; the next step runs 500 ms later via message 0.
            ++fragment.displayedCount;
            sendEmptyMessageDelayed(0, 500);
        }
    }
}
