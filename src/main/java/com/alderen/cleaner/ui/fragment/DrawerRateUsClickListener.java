/*
 * Turns a tap on the drawer's rate-us item into a call to DrawerFragment.onDrawerItemsClick with
 * the tapped view, on the fragment fixed at construction.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced; all drawer listeners call one method, which can tell items apart only by the view
 * passed.
 */
final class DrawerRateUsClickListener extends DebouncingOnClickListener {
    private DrawerFragment_ViewBinding binding;
    /**
     * Receives every click; it is set once, by the constructor.
     */
    private DrawerFragment fragment;

    DrawerRateUsClickListener(DrawerFragment_ViewBinding binding, DrawerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onDrawerItemsClick(view);
    }
}
