/*
 * Tracks the selected page in ShowVideo, storing its index and the matching video file's absolute
 * path.
 */
package com.alderen.cleaner.ui.activity;

import android.support.v4.view.ViewPager;

final class ShowVideoPageListener extends ViewPager.SimpleOnPageChangeListener {
    private ShowVideo video;
    
    ShowVideoPageListener(ShowVideo video) {
        this.video = video;
    }

    @Override
    public final void onPageSelected(int position) {
        video.position = position;
        // The pager's current item indexes files, so the adapter and files must stay the same
        // length.
        video.currentPath = video.files[video.viewPager.getCurrentItem()].getAbsolutePath();
        if (video.toolbar != null) {
            // The title reads "n/total", e.g. "1/3" for position 0 of three videos.
            video.toolbar.setTitle((video.position + 1) + "/" + video.files.length);
        }
    }
}
