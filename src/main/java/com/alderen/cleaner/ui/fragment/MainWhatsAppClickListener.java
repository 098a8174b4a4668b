/*
 * Sends a click on its bound view to MainFragment.openWhatsAppActivity; the debouncing base keeps
 * a rapid double tap from calling it twice before clicking is re-enabled.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class MainWhatsAppClickListener extends butterknife.internal.DebouncingOnClickListener {

    private MainFragment_ViewBinding binding;
    private MainFragment mainFragment;

    MainWhatsAppClickListener(MainFragment_ViewBinding binding, MainFragment mainFragment) {
        this.binding = binding;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        mainFragment.openWhatsAppActivity();
    }
}
