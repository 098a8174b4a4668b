/*
 * Tracks the selected page in ShowImages, storing its index and the matching file's absolute path
 * from the files array.
 */
package com.alderen.cleaner.ui.activity;

import android.support.v4.view.ViewPager;

final class ShowImagesPageListener extends ViewPager.SimpleOnPageChangeListener {
    private ShowImages images;
    
    ShowImagesPageListener(ShowImages images) {
        this.images = images;
    }

    @Override
    public final void onPageSelected(int position) {
        images.position = position;
        // The path comes from the pager's current item, which must be a valid index into files.
        images.currentPath = images.files[images.viewPager.getCurrentItem()].getAbsolutePath();
        if (images.toolbar != null) {
            // The title shows "n/total", e.g. "5/12" for position 4 of 12 files.
            images.toolbar.setTitle((images.position + 1) + "/" + images.files.length);
        }
    }
}
