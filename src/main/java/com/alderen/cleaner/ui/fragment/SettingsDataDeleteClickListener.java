/*
 * Sends a debounced click to SettingsDataFragment.delete along with the clicked view, the same
 * call the delete-button listener makes for its own view.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class SettingsDataDeleteClickListener extends butterknife.internal.DebouncingOnClickListener {

    private SettingsDataFragment_ViewBinding binding;
    private SettingsDataFragment fragment;

    SettingsDataDeleteClickListener(SettingsDataFragment_ViewBinding binding, SettingsDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.delete(view);
    }
}
