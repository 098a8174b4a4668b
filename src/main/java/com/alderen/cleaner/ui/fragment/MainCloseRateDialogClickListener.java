/*
 * Sends a click on its bound view to MainFragment.closeRateDialog; ButterKnife's debouncing base
 * swallows further clicks until the main thread has processed its re-enable post.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class MainCloseRateDialogClickListener extends butterknife.internal.DebouncingOnClickListener {

    private MainFragment_ViewBinding binding;
    private MainFragment mainFragment;

    MainCloseRateDialogClickListener(MainFragment_ViewBinding binding, MainFragment mainFragment) {
        this.binding = binding;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        mainFragment.closeRateDialog();
    }
}
