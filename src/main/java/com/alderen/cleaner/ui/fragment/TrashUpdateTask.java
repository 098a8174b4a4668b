package com.alderen.cleaner.ui.fragment;

/**
 * Runnable wrapper that calls TrashFragment.animateNextIcon on whichever thread runs it.
 */
final class TrashUpdateTask implements Runnable {

    private TrashFragment fragment;

    TrashUpdateTask(TrashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TrashFragment.animateNextIcon(fragment);
    }
}
