/*
 * Sends a click on its bound view to SettingsMainFragment.aboutClicked; ButterKnife's debouncing
 * base drops a click that arrives before clicking is re-enabled.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class SettingsAboutClickListener extends butterknife.internal.DebouncingOnClickListener {

    private SettingsMainFragment_ViewBinding binding;
    private SettingsMainFragment fragment;

    SettingsAboutClickListener(SettingsMainFragment_ViewBinding binding, SettingsMainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.aboutClicked();
    }
}
