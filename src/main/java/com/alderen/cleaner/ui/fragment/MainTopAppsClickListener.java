/*
 * Sends a click on its bound view to MainFragment.topApps; ButterKnife's debouncing base class
 * drops repeat clicks until the main thread re-enables clicking.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class MainTopAppsClickListener extends butterknife.internal.DebouncingOnClickListener {

    private MainFragment_ViewBinding binding;
    private MainFragment mainFragment;

    MainTopAppsClickListener(MainFragment_ViewBinding binding, MainFragment mainFragment) {
        this.binding = binding;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        mainFragment.topApps();
    }
}
