package com.alderen.cleaner.ui.fragment;

/**
 * Runnable wrapper that calls TrashFragment2.revealNextItem on whichever thread runs it.
 */
final class TrashFragment2UpdateTask implements Runnable {

    private TrashFragment2 fragment;

    TrashFragment2UpdateTask(TrashFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TrashFragment2.revealNextItem(fragment);
    }
}
