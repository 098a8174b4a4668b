/*
 * Debounced click handler that starts a cache clean by calling CleanFragment.cleanCache.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CleanCacheClickListener extends DebouncingOnClickListener {
    private CleanFragment_ViewBinding binding;
    private CleanFragment fragment;

    CleanCacheClickListener(CleanFragment_ViewBinding binding, CleanFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is ignored; rapid repeat taps are filtered by the superclass before
        // doClick runs.
        fragment.cleanCache();
    }
}
