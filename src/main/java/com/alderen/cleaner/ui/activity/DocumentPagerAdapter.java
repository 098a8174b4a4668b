/*
 * Backs a ViewPager with one page per document file. Each page inflates the same item layout and,
 * on tap, opens its file through OpenDocumentClickListener, which reads the activity and files
 * fields.
 */
package com.alderen.cleaner.ui.activity;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.boosterandcleaner.elf.magic.R;

import java.io.File;
import java.util.List;

public final class DocumentPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    Activity activity;
    List<File> files;

    public DocumentPagerAdapter(Activity activity, List<File> files) {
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
        // Pages are keyed by their own root view, which must be a LinearLayout for this cast to
        // succeed.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot false and adding the view explicitly below attaches it to
        // the container exactly once.
        View itemView = this.inflater.inflate(R.layout.viewpager_item_dp, container, false);
        itemView.setOnClickListener(new OpenDocumentClickListener(this, position));
        container.addView(itemView);
        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
