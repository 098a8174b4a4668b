/*
 * Backs a ViewPager with one page per audio file. Every page inflates the same item layout with a
 * fixed audio icon and opens its file on tap through OpenAudioClickListener, which reads the
 * activity and files fields.
 */
package com.alderen.cleaner.ui.activity;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.boosterandcleaner.elf.magic.R;

import java.io.File;
import java.util.ArrayList;

public final class AudioPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    Activity activity;
    ArrayList<File> files;


    AudioPagerAdapter(Activity activity, ArrayList<File> files) {
        this.activity = activity;
        this.files = files;
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the inflated view itself, so the layout's
        // root must be a LinearLayout or this cast throws.
        return view == ((LinearLayout) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = this.inflater.inflate(R.layout.viewpager_item_audio, container, false);
        ((ImageView) itemView.findViewById(R.id.videoItem)).setImageResource(R.drawable.ic_audio);
        // The listener stores only the index; the File is looked up in files when the page is
        // tapped.
        itemView.setOnClickListener(new OpenAudioClickListener(this, position));
        container.addView(itemView);
        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
