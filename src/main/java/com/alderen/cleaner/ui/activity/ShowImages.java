/*
 * Pages full-screen through the images of the "dir" folder. Flow: list the files, hand them to
 * PhotoPagerAdapter, register ShowImagesPageListener, jump to "pos", then call the listener once
 * by hand. It also holds listNewestFirst, the listing routine that ShowAudio, ShowDp and ShowVideo
 * use too, so every viewer orders files as its gallery does.
 */
package com.alderen.cleaner.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.boosterandcleaner.elf.magic.R;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

/**
 * Pages through the images of one WhatsApp folder ("dir"), starting at index "pos" of the
 * gallery's list.
 */
public class ShowImages extends AppCompatActivity {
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
        files = listImages(getIntent().getStringExtra("dir"));
        viewPager.setAdapter(new PhotoPagerAdapter(this, files));
        ShowImagesPageListener listener = new ShowImagesPageListener(this);
        viewPager.addOnPageChangeListener(listener);
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        listener.onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * The folder's files that the filter accepts, newest first: the order the galleries list them in.
     */
    static File[] listNewestFirst(File dir, FileFilter filter) {
        // listFiles returns null when the path is not a directory or cannot be read.
        File[] files = dir.listFiles(filter);
        if (files == null) {
            // Becomes an empty array, so adapters and Arrays.asList never receive null.
            return new File[0];
        }
        // Sorts by lastModified, largest first: files stamped 300, 100 and 200 come out 300, 200,
        // 100. Arrays.sort on objects is stable, so equal stamps keep listing order.
        Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        return files;
    }

    public static File[] listImages(String dir) {
        // The filter gets a null context.
        return listNewestFirst(new File(dir), new WhatsAppImageFilter(null));
    }
}
