/*
 * Sends a click on its bound view to MainFragment.closeAd; because the base class debounces, a
 * rapid double tap reaches closeAd once rather than twice.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class MainCloseAdClickListener extends butterknife.internal.DebouncingOnClickListener {

    private MainFragment_ViewBinding binding;
    private MainFragment mainFragment;

    MainCloseAdClickListener(MainFragment_ViewBinding binding, MainFragment mainFragment) {
        this.binding = binding;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        mainFragment.closeAd();
    }
}
