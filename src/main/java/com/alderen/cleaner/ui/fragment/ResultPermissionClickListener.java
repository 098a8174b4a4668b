/*
 * Sends a click on its bound view to ResultFragment.onPermissionGrantClicked; the debouncing base
 * lets only the first of several rapid taps through.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

final class ResultPermissionClickListener extends butterknife.internal.DebouncingOnClickListener {

    private ResultFragment_ViewBinding binding;
    private ResultFragment fragment;

    ResultPermissionClickListener(ResultFragment_ViewBinding binding, ResultFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onPermissionGrantClicked();
    }
}
