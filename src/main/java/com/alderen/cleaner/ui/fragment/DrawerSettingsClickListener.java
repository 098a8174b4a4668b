/*
 * Forwards a debounced tap on the drawer's settings item to DrawerFragment.onDrawerItemsClick and
 * hands over the tapped view. The target fragment is supplied once, through the constructor.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced; shares onDrawerItemsClick with the other drawer listeners, so the clicked view
 * identifies the item.
 */
final class DrawerSettingsClickListener extends DebouncingOnClickListener {
    private DrawerFragment_ViewBinding binding;
    private DrawerFragment fragment;

    /**
     * Both arguments are stored as given, with no null check.
     */
    DrawerSettingsClickListener(DrawerFragment_ViewBinding binding, DrawerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onDrawerItemsClick(view);
    }
}
