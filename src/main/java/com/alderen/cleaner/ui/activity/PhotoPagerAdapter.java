/*
 * Backs a ViewPager with one zoomable image page per file in the array. Each page inflates the
 * same item layout, decodes its file into a bitmap and hands the bitmap to a
 * SubsamplingScaleImageView.
 */
package com.alderen.cleaner.ui.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.boosterandcleaner.elf.magic.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public final class PhotoPagerAdapter extends PagerAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private File[] files;

    public PhotoPagerAdapter(Activity activity, File[] files) {
        this.activity = activity;
        this.files = files;
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        return this.files.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated root view, which must be a LinearLayout for this cast to
        // succeed.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = this.inflater.inflate(R.layout.viewpager_item_image, container, false);
        SubsamplingScaleImageView img_touchview = (SubsamplingScaleImageView) itemView.findViewById(R.id.img_touchview);
        try {
            // decodeFile reads the whole file at full size into one bitmap. Any exception from
            // decoding or from setImage is only printed, and the page is still added, showing no
            // image.
            img_touchview.setImage(ImageSource.bitmap(BitmapFactory.decodeFile(this.files[position].getAbsolutePath())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
