/*
 * Shows a one-page pager holding a FileGalleryFragment for the folder in the "dir" extra, in image
 * mode. The "title" extra serves as both the toolbar title and the page title.
 */
package com.alderen.cleaner.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alderen.cleaner.gallery.FileGalleryFragment;
import com.boosterandcleaner.elf.magic.R;

/**
 * Shows the images of one WhatsApp folder ("dir": images, profile photos or wallpapers) under
 * the category's "title".
 */
public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_pager);
        String title = getIntent().getStringExtra("title");
        ((Toolbar) findViewById(R.id.toolbar)).setTitle(title);
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(this, getSupportFragmentManager());
        // false selects images, so a tap opens ShowImages rather than ShowDp.
        adapter.addFragment(FileGalleryFragment.newInstance(getIntent().getStringExtra("dir"), false), title);
        ((ViewPager) findViewById(R.id.view_pager)).setAdapter(adapter);
    }
}
