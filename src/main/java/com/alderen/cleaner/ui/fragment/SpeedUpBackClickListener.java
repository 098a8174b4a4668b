/*
 * Debounced click handler that calls SpeedUpFragment2.back for each click the
 * DebouncingOnClickListener base passes through to doClick.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SpeedUpBackClickListener extends DebouncingOnClickListener {
    private SpeedUpFragment2_ViewBinding binding;
    private SpeedUpFragment2 fragment;

    SpeedUpBackClickListener(SpeedUpFragment2_ViewBinding binding, SpeedUpFragment2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is not consulted, so any bound view triggers back.
        fragment.back();
    }
}
