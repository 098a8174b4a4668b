/*
 * Runnable that hands a new TrashFragment2SizeRunnable to the fragment's runWhenResumed.
 */
package com.alderen.cleaner.ui.fragment;

final class TrashFragment2DeferredTask implements Runnable {
    final TrashFragment2 fragment;

    TrashFragment2DeferredTask(TrashFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.runWhenResumed( new TrashFragment2SizeRunnable(this));
    }
}
