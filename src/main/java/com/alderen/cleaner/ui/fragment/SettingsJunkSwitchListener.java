/*
 * Calls SettingsMainFragment.junkSwitch every time the switch's checked state changes. The new
 * state, received as save, is dropped, so junkSwitch gets no argument telling it which way the
 * switch moved.
 */
package com.alderen.cleaner.ui.fragment;

import android.widget.CompoundButton;

final class SettingsJunkSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private SettingsMainFragment_ViewBinding binding;
    private SettingsMainFragment fragment;

    SettingsJunkSwitchListener(SettingsMainFragment_ViewBinding binding, SettingsMainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean save) {
        fragment.junkSwitch();
    }
}
