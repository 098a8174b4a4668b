/*
 * Debounced click handler that calls TrashFragment.back for each click the
 * DebouncingOnClickListener base passes through, ignoring which view was clicked.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TrashFragmentBackClickListener extends DebouncingOnClickListener {
    private TrashFragment_ViewBinding binding;
    private TrashFragment fragment;

    TrashFragmentBackClickListener(TrashFragment_ViewBinding binding, TrashFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.back();
    }
}
