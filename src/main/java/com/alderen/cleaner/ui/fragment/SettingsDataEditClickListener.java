/*
 * Sends a click on its bound view to SettingsDataFragment.edit; ButterKnife's debouncing base lets
 * only the first of several quick taps through.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class SettingsDataEditClickListener extends butterknife.internal.DebouncingOnClickListener {

    private SettingsDataFragment_ViewBinding binding;
    private SettingsDataFragment fragment;

    SettingsDataEditClickListener(SettingsDataFragment_ViewBinding binding, SettingsDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.edit();
    }
}
