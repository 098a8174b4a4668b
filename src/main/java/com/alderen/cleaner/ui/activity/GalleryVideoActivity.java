/*
 * Puts one VideoGalleryFragment in a ViewPager and acts on its selectedPaths from the
 * gallery_selection menu: delete removes the files and refreshes the fragment, share hands them to
 * a system chooser. The static deleteFiles and shareFiles helpers are package-level so
 * GalleryAudioActivity can use them for its own selection. Both skip entries equal to the string
 * "null", so a selection list with freed slots can be passed unchanged.
 */
package com.alderen.cleaner.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.alderen.cleaner.gallery.VideoGalleryFragment;
import com.boosterandcleaner.elf.magic.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the WhatsApp videos; while videos are selected its menu shares or deletes them.
 */
public class GalleryVideoActivity extends AppCompatActivity {
    /**
     * Static and assigned in onCreateOptionsMenu, null before that. Here primary is delete and
     * secondary is share; GalleryAudioActivity stores the same two items in the opposite roles.
     */
    public static MenuItem primarySelectionItem, secondarySelectionItem;
    private VideoGalleryFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_pager);
        String title = getIntent().getStringExtra("title");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        fragment = new VideoGalleryFragment();
        GalleryVideoPagerAdapter adapter = new GalleryVideoPagerAdapter(this, getSupportFragmentManager());
        adapter.addFragment(fragment, title);
        ((ViewPager) findViewById(R.id.view_pager)).setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gallery_selection, menu);
        primarySelectionItem = menu.findItem(R.id.action_delete);
        secondarySelectionItem = menu.findItem(R.id.action_share);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // The delete comes before refresh so the refreshed list is read after the files are
            // gone.
            deleteFiles(fragment.selectedPaths);
            fragment.refresh();
        } else if (item.getItemId() == R.id.action_share) {
            shareFiles(this, fragment.selectedPaths);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes the selected files; a "null" entry is a freed selection slot.
     */
    static void deleteFiles(List<String> paths) {
        // Only the literal text "null" is skipped; a real null element would throw
        // NullPointerException at equals.
        for (String path : paths) {
            if (!path.equals("null")) {
                new File(path).delete();
            }
        }
    }

    static void shareFiles(Activity activity, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            if (!path.equals("null")) {
                // Each path becomes a content URI from the FileProvider whose authority is the
                // package name plus ".provider". getUriForFile throws IllegalArgumentException for
                // a file outside that provider's configured paths.
                uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path)));
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Gives the receiving app read access to the content URIs. If every entry was "null", the
        // chooser still opens, with an empty stream list.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
