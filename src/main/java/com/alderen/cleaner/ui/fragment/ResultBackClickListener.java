/*
 * Sends a click on its bound view to ResultFragment.back; ButterKnife's debouncing base class
 * drops repeat clicks until the main thread re-enables clicking.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class ResultBackClickListener extends butterknife.internal.DebouncingOnClickListener {

    private ResultFragment_ViewBinding binding;
    private ResultFragment fragment;

    ResultBackClickListener(ResultFragment_ViewBinding binding, ResultFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.back();
    }
}
