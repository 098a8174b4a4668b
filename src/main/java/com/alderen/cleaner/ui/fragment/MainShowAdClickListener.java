/*
 * Sends a click on its bound view to MainFragment.showAd; ButterKnife's debouncing base lets only
 * the first of several rapid clicks through.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class MainShowAdClickListener extends butterknife.internal.DebouncingOnClickListener {

    private MainFragment_ViewBinding binding;
    private MainFragment mainFragment;

    MainShowAdClickListener(MainFragment_ViewBinding binding, MainFragment mainFragment) {
        this.binding = binding;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        mainFragment.showAd();
    }
}
