package com.alderen.cleaner.ui.fragment;

final class JunkAnimationUpdateCallback2 implements AnimationCallback {

    private JunkAnimationHandler listener;

    JunkAnimationUpdateCallback2(JunkAnimationHandler listener) {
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
