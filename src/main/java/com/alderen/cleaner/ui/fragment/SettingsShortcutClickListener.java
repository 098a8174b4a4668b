/*
 * Sends a click on its bound view to SettingsMainFragment.addShortCut; ButterKnife's debouncing
 * base keeps a double tap from calling it twice.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class SettingsShortcutClickListener extends butterknife.internal.DebouncingOnClickListener {

    private SettingsMainFragment_ViewBinding binding;
    private SettingsMainFragment fragment;

    SettingsShortcutClickListener(SettingsMainFragment_ViewBinding binding, SettingsMainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.addShortCut();
    }
}
