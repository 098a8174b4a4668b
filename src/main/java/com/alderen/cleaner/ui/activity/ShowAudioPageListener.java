/*
 * Keeps ShowAudio's position, current file path and toolbar counter in step with the page the
 * pager shows.
 */
package com.alderen.cleaner.ui.activity;

import android.support.v4.view.ViewPager;

final class ShowAudioPageListener extends ViewPager.SimpleOnPageChangeListener {
    private ShowAudio audio;
    
    ShowAudioPageListener(ShowAudio audio) {
        this.audio = audio;
    }

    @Override
    public final void onPageSelected(int position) {
        audio.position = position;
        audio.currentPath = audio.files.get(audio.viewPager.getCurrentItem()).getAbsolutePath();
        if (audio.toolbar != null) {
            // Shows a 1-based counter, so position 2 of 10 files reads "3/10". A null toolbar
            // skips the title.
            audio.toolbar.setTitle((audio.position + 1) + "/" + audio.files.size());
        }
    }
}
