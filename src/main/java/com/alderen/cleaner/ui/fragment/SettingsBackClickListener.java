/*
 * Sends a click on its bound view to SettingsMainFragment.backClicked; the debouncing base class
 * keeps a rapid double tap from calling it twice.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class SettingsBackClickListener extends butterknife.internal.DebouncingOnClickListener {

    private SettingsMainFragment_ViewBinding binding;
    private SettingsMainFragment fragment;

    SettingsBackClickListener(SettingsMainFragment_ViewBinding binding, SettingsMainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.backClicked();
    }
}
