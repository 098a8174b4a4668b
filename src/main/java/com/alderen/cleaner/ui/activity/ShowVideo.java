/*
 * Pages full-screen through the videos folder under the WhatsApp media path, using
 * VideoPagerAdapter for the pages and ShowVideoPageListener for page changes. The list comes from
 * ShowImages.listNewestFirst with isVideo as the filter, so the index passed in "pos" points to
 * the same file as in the gallery list.
 */
package com.alderen.cleaner.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alderen.cleaner.media.MediaFolders;
import com.boosterandcleaner.elf.magic.R;

import java.io.File;

/**
 * Pages through the WhatsApp videos, starting at index "pos" of VideoGalleryFragment's list.
 */
public class ShowVideo extends AppCompatActivity {
    File[] files;
    ViewPager viewPager;
    Toolbar toolbar;
    int position;
    String currentPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_pager);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.view_pager);
        // This is the same folder that WhatsAppMainActivity scans for videos. The method reference
        // serves as the FileFilter.
        files = ShowImages.listNewestFirst(new File(Environment.getExternalStorageDirectory(),
                MediaFolders.whatsAppMediaPath + "/" + MediaFolders.videoFolder + "/"), ShowVideo::isVideo);
        viewPager.setAdapter(new VideoPagerAdapter(this, files));
        ShowVideoPageListener listener = new ShowVideoPageListener(this);
        viewPager.addOnPageChangeListener(listener);
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        // Makes sure the opening page is handled, since ViewPager gives no selection callback when
        // the item stays the same.
        listener.onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * Uses WhatsAppVideoFilter with a null context, so it can be called without an activity.
     */
    public static boolean isVideo(File file) {
        return new WhatsAppVideoFilter(null).accept(file);
    }
}
