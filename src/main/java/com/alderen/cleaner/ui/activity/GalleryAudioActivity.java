/*
 * Puts one AudioFragment in a ViewPager under the toolbar title from the "title" extra, and acts
 * on the fragment's selectedPaths from the gallery_selection menu. Share and delete call the
 * static helpers in GalleryVideoActivity, so both galleries skip "null" entries the same way.
 * After a delete, reloadAudios runs so the list no longer shows the removed files.
 */
package com.alderen.cleaner.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.alderen.cleaner.media.audio.AudioFragment;
import com.boosterandcleaner.elf.magic.R;

/**
 * Shows the WhatsApp audio files, or the voice notes when isAudio is false; while files are
 * selected its menu shares or deletes them.
 */
public class GalleryAudioActivity extends AppCompatActivity {
    /**
     * WhatsAppMainActivity sets this before it starts the activity: true for the audio folder,
     * false for the voice notes folder.
     */
    public static boolean isAudio;
    /**
     * Static, so they can be reached without this instance; they are null until
     * onCreateOptionsMenu runs and are replaced each time the menu is rebuilt.
     */
    public static MenuItem selectionMenuItem, selectionActionMenuItem;
    private AudioFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_pager);
        String title = getIntent().getStringExtra("title");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The reference is kept so the menu handler can read selectedPaths from this fragment.
        fragment = new AudioFragment();
        GalleryAudioPagerAdapter adapter = new GalleryAudioPagerAdapter(this, getSupportFragmentManager());
        adapter.addFragment(fragment, title);
        ((ViewPager) findViewById(R.id.view_pager)).setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gallery_selection, menu);
        selectionMenuItem = menu.findItem(R.id.action_share);
        selectionActionMenuItem = menu.findItem(R.id.action_delete);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // The files are deleted first so the reload that follows lists the folder without
            // them.
            GalleryVideoActivity.deleteFiles(fragment.selectedPaths);
            fragment.reloadAudios();
        } else if (item.getItemId() == R.id.action_share) {
            GalleryVideoActivity.shareFiles(this, fragment.selectedPaths);
        }
        return super.onOptionsItemSelected(item);
    }
}
