/*
 * Runnable that builds a fresh box-drop animator through MainFragment.createBoxDropAnimator,
 * stores it in boxAnimation and starts it.
 */
package com.alderen.cleaner.ui.fragment;

final class StartAnimationTask implements Runnable {
    private MainFragment fragment;

    StartAnimationTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.boxAnimation = MainFragment.createBoxDropAnimator(fragment);
        fragment.boxAnimation.start();
    }
}
