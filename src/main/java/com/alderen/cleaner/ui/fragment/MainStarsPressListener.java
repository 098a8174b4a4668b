/*
 * Forwards a debounced click to MainFragment.clickOnStars, with the view cast to ImageView by
 * Utils.castParam. That helper throws IllegalStateException naming both methods if the bound view
 * is not an ImageView.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

final class MainStarsPressListener extends butterknife.internal.DebouncingOnClickListener {

    private MainFragment_ViewBinding binding;
    private MainFragment mainFragment;

    MainStarsPressListener(MainFragment_ViewBinding binding, MainFragment mainFragment) {
        this.binding = binding;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        mainFragment.clickOnStars(Utils.castParam(view, "doClick", 0, "clickOnStars", 0, ImageView.class));
    }
}
