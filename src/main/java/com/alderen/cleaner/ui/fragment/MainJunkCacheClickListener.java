/*
 * Sends a click on its bound view to MainFragment.junkCache; ButterKnife's debouncing base drops a
 * click that lands before the main thread re-enables clicking.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class MainJunkCacheClickListener extends butterknife.internal.DebouncingOnClickListener {

    private MainFragment_ViewBinding binding;
    private MainFragment mainFragment;

    MainJunkCacheClickListener(MainFragment_ViewBinding binding, MainFragment mainFragment) {
        this.binding = binding;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        mainFragment.junkCache();
    }
}
