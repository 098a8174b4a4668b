/*
 * Supplies one ViewPager page per video file. Each page shows a thumbnail and opens its video on
 * tap through VideoOpenClickListener. That listener reads activity and files from this adapter.
 */
package com.alderen.cleaner.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.media.ThumbnailUtils;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.boosterandcleaner.elf.magic.R;

import java.io.File;

public final class VideoPagerAdapter extends PagerAdapter {
    /**
     * Package-visible so the click listener can start activities and look up the file at its
     * position.
     */
    Activity activity;
    File[] files;
    private LayoutInflater inflater;
    
    VideoPagerAdapter(Activity activity, File[] files) {
        this.activity = activity;
        this.files = files;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return files.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity. The cast assumes the inflated layout's root is a
        // LinearLayout.
        return view == (LinearLayout) object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.viewpager_item_video, container, false);
        ((ImageView) view.findViewById(R.id.videoItem)).setImageBitmap(ThumbnailUtils.createVideoThumbnail(files[position].getAbsolutePath(), 1));
        // The listener captures this position, so a tap opens files[position].
        view.setOnClickListener(new VideoOpenClickListener(this, position));
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view created by instantiateItem, cast under the same LinearLayout
        // assumption as isViewFromObject.
        container.removeView((LinearLayout) object);
    }
}
