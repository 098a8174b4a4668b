/*
 * Runnable that hides the given MainFragment's viewRate with GONE, so it also gives up its layout
 * space.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class HideRateViewTask implements Runnable {
    private MainFragment fragment;

    HideRateViewTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.viewRate.setVisibility(View.GONE);
    }
}
