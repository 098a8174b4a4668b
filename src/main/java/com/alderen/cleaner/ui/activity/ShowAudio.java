/*
 * Builds its file list from the same folder and in the same order as the gallery, so an index
 * chosen there opens the same file here. Audio files are listed through ShowImages.listNewestFirst
 * with AudioFileFilter. Voice notes are gathered recursively by collectVoices. AudioPagerAdapter
 * shows the list, and ShowAudioPageListener handles page changes.
 */
package com.alderen.cleaner.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alderen.cleaner.media.MediaFolders;
import com.boosterandcleaner.elf.magic.R;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Pages through the WhatsApp audio files ("type" "audio") or voice notes ("voice"), starting at
 * index "pos" of AudioFragment's list, which this lists the same way.
 */
public class ShowAudio extends AppCompatActivity {
    ArrayList<File> files;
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
        File media = new File(Environment.getExternalStorageDirectory(), MediaFolders.whatsAppMediaPath);
        files = new ArrayList<>();
        // Any other "type" value, including a missing extra, takes the audio branch.
        if ("voice".equals(getIntent().getStringExtra("type"))) {
            collectVoices(new File(media, MediaFolders.sentFolder), true);
        } else {
            files.addAll(Arrays.asList(ShowImages.listNewestFirst(new File(media, MediaFolders.audioFolder),
                    new AudioFileFilter(this))));
        }
        viewPager.setAdapter(new AudioPagerAdapter(this, files));
        ShowAudioPageListener listener = new ShowAudioPageListener(this);
        viewPager.addOnPageChangeListener(listener);
        // When "pos" is missing, the pager opens on the first file; ViewPager clamps an index that
        // lies outside the adapter's range.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        // Called directly because ViewPager reports no selection when the current item does not
        // change, as with "pos" 0. Without this call, the listener would never handle the opening
        // page.
        listener.onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * The voice notes below the folder, newest week folder first, as AudioFragment collects them.
     */
    private void collectVoices(File dir, boolean top) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        if (top) {
            Arrays.sort(list, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        for (File file : list) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collectVoices(file, false);
            } else if (name.contains(".m4a") || name.contains(".opus") || name.contains(".aac") || name.contains(".amr")) {
                files.add(file);
            }
        }
    }

    /**
     * Uses the same AudioFileFilter as the audio listing, with a null context.
     */
    public static boolean isAudio(File file) {
        return new AudioFileFilter(null).accept(file);
    }
}
