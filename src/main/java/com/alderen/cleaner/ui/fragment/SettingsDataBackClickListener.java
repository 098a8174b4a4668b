/*
 * Sends a click on its bound view to SettingsDataFragment.back; ButterKnife's debouncing base
 * drops repeat clicks until the main thread re-enables clicking.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class SettingsDataBackClickListener extends butterknife.internal.DebouncingOnClickListener {

    private SettingsDataFragment_ViewBinding binding;
    private SettingsDataFragment fragment;

    SettingsDataBackClickListener(SettingsDataFragment_ViewBinding binding, SettingsDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.back();
    }
}
