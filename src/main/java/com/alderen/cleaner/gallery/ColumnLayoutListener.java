/*
 * Sets the video grid's column count once the RecyclerView has been measured, then stops
 * listening.
 */
package com.alderen.cleaner.gallery;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewTreeObserver;

import com.boosterandcleaner.elf.magic.R;

final class ColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private VideoGalleryFragment fragment;

    
    ColumnLayoutListener(VideoGalleryFragment f) {
        this.fragment = f;
    }

    @Override
	@SuppressLint({"NewApi"})
	public final void onGlobalLayout() {
        // Removing itself first makes this run only once.
        this.fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The pixel width is divided by the column width as a float, then floored. A 1080 px grid
        // with 340 px columns gives 3.17, so 3. A grid narrower than one column gives 0, which
        // falls back to 3 below.
        int columns = (int) Math.floor((double) (fragment.recyclerView.getMeasuredWidth() / fragment.getResources().getDimension(R.dimen.column_width_category)));
        if (columns == 0) {
        	this.fragment.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.getActivity(), 3));
        } else {
        	this.fragment.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.getActivity(), columns));
        }
    }


}
