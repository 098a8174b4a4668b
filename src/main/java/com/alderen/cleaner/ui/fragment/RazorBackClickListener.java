/*
 * Sends a click on its bound view to RazorAnimationsFragment.back; ButterKnife's debouncing base
 * drops a second click that lands before the main thread re-enables clicking.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class RazorBackClickListener extends butterknife.internal.DebouncingOnClickListener {

    private RazorAnimationsFragment_ViewBinding binding;
    private RazorAnimationsFragment fragment;

    RazorBackClickListener(RazorAnimationsFragment_ViewBinding binding, RazorAnimationsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.back();
    }
}
