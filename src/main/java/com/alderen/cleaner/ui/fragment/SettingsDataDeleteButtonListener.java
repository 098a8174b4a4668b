/*
 * Passes the clicked view itself to SettingsDataFragment.delete, so the fragment receives which
 * view was tapped; the debouncing base drops rapid repeat clicks.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class SettingsDataDeleteButtonListener extends butterknife.internal.DebouncingOnClickListener {

    private SettingsDataFragment_ViewBinding binding;
    private SettingsDataFragment fragment;

    SettingsDataDeleteButtonListener(SettingsDataFragment_ViewBinding binding, SettingsDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.delete(view);
    }
}
