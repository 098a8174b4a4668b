/*
 * Runnable that hands a new TrashFragment2CleanResultRunnable to the fragment's runWhenResumed.
 */
package com.alderen.cleaner.ui.fragment;

final class TrashFragment2CleanTask implements Runnable {
    final TrashFragment2 fragment;

    TrashFragment2CleanTask(TrashFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.runWhenResumed( new TrashFragment2CleanResultRunnable(this));
    }
}
