/*
 * Sends a click on its bound view to MainFragment.clean; the ButterKnife debouncing base ignores
 * repeat clicks until its re-enable post has run on the main thread.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class MainCleanClickListener extends butterknife.internal.DebouncingOnClickListener {

    private MainFragment_ViewBinding binding;
    private MainFragment mainFragment;

    MainCleanClickListener(MainFragment_ViewBinding binding, MainFragment mainFragment) {
        this.binding = binding;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        mainFragment.clean();
    }
}
