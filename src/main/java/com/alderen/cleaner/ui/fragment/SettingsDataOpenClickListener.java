/*
 * Sends a click on its bound view to SettingsMainFragment.openDataSettings; the debouncing base
 * class ignores repeat clicks until clicking is re-enabled.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class SettingsDataOpenClickListener extends butterknife.internal.DebouncingOnClickListener {

    private SettingsMainFragment_ViewBinding binding;
    private SettingsMainFragment fragment;

    SettingsDataOpenClickListener(SettingsMainFragment_ViewBinding binding, SettingsMainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.openDataSettings();
    }
}
