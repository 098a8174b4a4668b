/*
 * Sends a click on its bound view to MainFragment.openVPN; the debouncing base class ignores
 * repeat clicks until its re-enable post has run.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class MainOpenVpnClickListener extends butterknife.internal.DebouncingOnClickListener {

    private MainFragment_ViewBinding binding;
    private MainFragment mainFragment;

    MainOpenVpnClickListener(MainFragment_ViewBinding binding, MainFragment mainFragment) {
        this.binding = binding;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        mainFragment.openVPN();
    }
}
