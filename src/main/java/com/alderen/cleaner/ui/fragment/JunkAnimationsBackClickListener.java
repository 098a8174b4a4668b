/*
 * Debounced click handler that calls JunkAnimationsFragment.back for each click the
 * DebouncingOnClickListener base passes to doClick.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class JunkAnimationsBackClickListener extends DebouncingOnClickListener {
    private JunkAnimationsFragment_ViewBinding binding;
    private JunkAnimationsFragment fragment;

    JunkAnimationsBackClickListener(JunkAnimationsFragment_ViewBinding binding, JunkAnimationsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is not used, so every bound view triggers the same back action.
        fragment.back();
    }
}
