/*
 * Animation-finished callback that refreshes the junk screen's total-size label and its sign
 * through JunkAnimationsFragment's static helpers, on the fragment the handler holds.
 */
package com.alderen.cleaner.ui.fragment;

final class JunkAnimationStepCallback implements AnimationCallback {

    /**
     * Read on every call, so whatever fragment it holds at that moment is the one updated.
     */
    private JunkAnimationHandler listener;

    JunkAnimationStepCallback(JunkAnimationHandler listener) {
        this.listener = listener;
    }

    /**
     * Runs after each stepwise removal; the size text is recomputed from getTotalSize at that
     * moment.
     */
    @Override
    public final void onFinished() {
        // Update total clean up size text
        JunkAnimationsFragment.setSizeText(listener.fragment.tvSize, listener.fragment.tvSign, JunkAnimationsFragment.getTotalSize(listener.fragment));
    }
}
