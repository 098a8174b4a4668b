/*
 * Routes a click to MainFragment.clickOnStars, using Utils.castParam to turn the View into the
 * ImageView the method expects. A non-ImageView view makes castParam throw IllegalStateException
 * that names doClick and clickOnStars.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

final class MainStarsTapListener extends butterknife.internal.DebouncingOnClickListener {

    private MainFragment_ViewBinding binding;
    private MainFragment mainFragment;

    MainStarsTapListener(MainFragment_ViewBinding binding, MainFragment mainFragment) {
        this.binding = binding;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void doClick(View view) {
        mainFragment.clickOnStars(Utils.castParam(view, "doClick", 0, "clickOnStars", 0, ImageView.class));
    }
}
