/*
 * Debounced click handler that calls VortexAnimationsFragment.back for each click the
 * DebouncingOnClickListener base passes to doClick.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VortexBackClickListener extends DebouncingOnClickListener {
    private VortexAnimationsFragment_ViewBinding binding;
    private VortexAnimationsFragment fragment;

    VortexBackClickListener(VortexAnimationsFragment_ViewBinding binding, VortexAnimationsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is not consulted, so any bound view triggers back.
        fragment.back();
    }
}
