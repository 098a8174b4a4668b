/*
 * Sets the audio grid's column count once, after the RecyclerView is first measured.
 */
package com.alderen.cleaner.media.audio;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewTreeObserver;

import com.boosterandcleaner.elf.magic.R;

final class GridColumnListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private AudioFragment fragment;

    GridColumnListener(final AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onGlobalLayout() {
        // Removing itself first makes this run once per registration. The call needs API 16, hence
        // the lint suppression.
        this.fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Columns are the measured width divided by the column-width dimension, rounded down; for
        // example, 1080 px / 300 px = 3.6 gives 3.
        final int floor = (int) Math.floor(this.fragment.recyclerView.getMeasuredWidth() / this.fragment.getResources().getDimension(R.dimen.column_width_category));
        // The result is 0 when the view is narrower than one column or not yet measured, so 3
        // columns are used instead.
        if (floor == 0) {
            this.fragment.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.getActivity(), 3));
        } else {
            this.fragment.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.getActivity(), floor));
        }
    }
}
