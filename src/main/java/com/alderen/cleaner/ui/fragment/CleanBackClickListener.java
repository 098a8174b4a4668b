/*
 * Debounced click handler that sends each click the DebouncingOnClickListener base lets through to
 * CleanFragment.back.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CleanBackClickListener extends DebouncingOnClickListener {
    private CleanFragment_ViewBinding binding;
    private CleanFragment fragment;

    CleanBackClickListener(CleanFragment_ViewBinding binding, CleanFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is ignored, so any view this listener is attached to acts the same.
        fragment.back();
    }
}
