/*
 * Hands the clicked view to MainFragment.clickOnStars as an ImageView. ButterKnife's
 * Utils.castParam does the cast and throws IllegalStateException naming doClick and clickOnStars
 * when the view is of another type.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

final class MainStarsActivateListener extends butterknife.internal.DebouncingOnClickListener {

    private MainFragment_ViewBinding binding;
    private MainFragment mainFragment;

    MainStarsActivateListener(MainFragment_ViewBinding binding, MainFragment mainFragment) {
        this.binding = binding;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        mainFragment.clickOnStars(Utils.castParam(view, "doClick", 0, "clickOnStars", 0, ImageView.class));
    }
}
