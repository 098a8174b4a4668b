/*
 * Debounced click handler that calls TopAppsFragment.back for each click the
 * DebouncingOnClickListener base passes to doClick, ignoring which view was clicked.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TopAppsBackClickListener extends DebouncingOnClickListener {
    private TopAppsFragment_ViewBinding binding;
    private TopAppsFragment fragment;

    TopAppsBackClickListener(TopAppsFragment_ViewBinding binding, TopAppsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.back();
    }
}
