/*
 * Uses the same pager pattern as ShowImages for documents. listDocuments builds the newest-first
 * list. DocumentPagerAdapter shows it. ShowDpPageListener follows page changes and is also called
 * once for the opening page.
 */
package com.alderen.cleaner.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.boosterandcleaner.elf.magic.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Pages through the documents of the WhatsApp documents folder ("dir"), starting at index "pos"
 * of the gallery's list.
 */
public class ShowDp extends AppCompatActivity {
    List<File> documents;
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
        // A missing "dir" extra makes new File(null) throw NullPointerException inside
        // listDocuments.
        documents = listDocuments(getIntent().getStringExtra("dir"));
        viewPager.setAdapter(new DocumentPagerAdapter(this, documents));
        ShowDpPageListener listener = new ShowDpPageListener(this);
        viewPager.addOnPageChangeListener(listener);
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        // Called directly so the opening page is handled even when setCurrentItem does not change
        // the item.
        listener.onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * Arrays.asList gives a fixed-size view of the array: set works, but add and remove throw
     * UnsupportedOperationException. A folder that cannot be listed yields an empty list.
     */
    public static List<File> listDocuments(String dir) {
        return Arrays.asList(ShowImages.listNewestFirst(new File(dir), new WhatsAppDocumentFilter(null)));
    }
}
