package com.alderen.cleaner.ui.fragment;

final class JunkAnimationUpdateCallback implements AnimationCallback {

    private JunkAnimationHandler listener;

    JunkAnimationUpdateCallback(JunkAnimationHandler listener) {
        this.listener = listener;
    }

    /**
     * Runs after the removal; the size text is recomputed from getTotalSize at that moment.
     */
    @Override
    public final void onFinished() {
        // Update total clean up size text
        JunkAnimationsFragment.setSizeText(listener.fragment.tvSize, listener.fragment.tvSign, JunkAnimationsFragment.getTotalSize(listener.fragment));
    }
}
