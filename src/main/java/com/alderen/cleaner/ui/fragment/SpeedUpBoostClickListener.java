/*
 * Debounced click handler that starts a boost by calling SpeedUpFragment2.boost for each click the
 * base class lets through.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SpeedUpBoostClickListener extends DebouncingOnClickListener {
    private SpeedUpFragment2_ViewBinding binding;
    private SpeedUpFragment2 fragment;

    SpeedUpBoostClickListener(SpeedUpFragment2_ViewBinding binding, SpeedUpFragment2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is not consulted; rapid repeat taps are filtered before this runs.
        fragment.boost();
    }
}
