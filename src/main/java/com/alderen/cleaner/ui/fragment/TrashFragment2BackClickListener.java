/*
 * Debounced click handler that calls TrashFragment2.back for each click the
 * DebouncingOnClickListener base passes through, ignoring which view was clicked.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TrashFragment2BackClickListener extends DebouncingOnClickListener {
    private TrashFragment2_ViewBinding binding;
    private TrashFragment2 fragment;

    TrashFragment2BackClickListener(TrashFragment2_ViewBinding binding, TrashFragment2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.back();
    }
}
