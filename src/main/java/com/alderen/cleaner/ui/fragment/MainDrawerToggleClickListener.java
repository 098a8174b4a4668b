/*
 * Sends a click on its bound view to MainFragment.onDrawerToggleClick; the debouncing base class
 * keeps a quick double tap from toggling the drawer twice in one frame.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class MainDrawerToggleClickListener extends butterknife.internal.DebouncingOnClickListener {

    private MainFragment_ViewBinding binding;
    private MainFragment mainFragment;

    MainDrawerToggleClickListener(MainFragment_ViewBinding binding, MainFragment mainFragment) {
        this.binding = binding;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        mainFragment.onDrawerToggleClick();
    }
}
