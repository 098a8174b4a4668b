/*
 * Runnable that hands a new TrashResultRunnable to the fragment's runWhenResumed.
 */
package com.alderen.cleaner.ui.fragment;

final class TrashDeferredTask implements Runnable {
    final TrashFragment fragment;

    TrashDeferredTask(TrashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.runWhenResumed( new TrashResultRunnable(this));
    }
}
