/*
 * Pager adapter for the intro screen, backed by three fixed pages that the constructor builds from
 * drawable and string resources. When the ViewPager calls instantiateItem, it inflates a card and
 * fills its image, title and subtitle from the page at that position. It then attaches the card to
 * the container and returns it as the page key. isViewFromObject matches that key to its view by
 * identity, and destroyItem removes it.
 */
package com.alderen.cleaner.ui.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.web.model.IntroPagerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link PagerAdapter} Implementation for intro pager screen
 */
public final class IntroPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * List order is page order: boost image first, then clean, then clean storage.
     */
    private List<IntroPagerItem> items;
    private LayoutInflater inflater;

    public IntroPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        items = new ArrayList<>();

        // Pages are built eagerly, so all three drawables and all six strings load when the
        // adapter is created.
        items.add(new IntroPagerItem(this.context.getResources().getDrawable(R.drawable.image_start_boost),
                this.context.getString(R.string.intro_title_1), this.context.getString(R.string.intro_subtitle_1)));

        items.add(new IntroPagerItem(this.context.getResources().getDrawable(R.drawable.image_start_clean),
                this.context.getString(R.string.intro_title_2), this.context.getString(R.string.intro_subtitle_2)));

        items.add(new IntroPagerItem(this.context.getResources().getDrawable(R.drawable.image_start_clean_storage),
                this.context.getString(R.string.intro_title_3), this.context.getString(R.string.intro_subtitle_3)));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the card layout itself, so identity comparison is
        // enough; a key that is not a ConstraintLayout would throw ClassCastException here.
        return view == ((ConstraintLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so the inflater returns the card rather than the container; the
        // card is added to the container explicitly further down.
        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.item_card_intro, container, false);

        IntroPagerItem item = items.get(position);

        ImageView imageView = (ImageView) layout.findViewById(R.id.card_image);
        TextView title = (TextView) layout.findViewById(R.id.tv_title);
        TextView subtitle = (TextView) layout.findViewById(R.id.tv_subtitle);

        imageView.setImageDrawable(item.getDrawable());
        title.setText(item.getTitle());
        subtitle.setText(item.getSubtitle());

        // PagerAdapter expects instantiateItem to add the page view itself; returning it without
        // adding would leave the page empty.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the card returned by instantiateItem, so removing it undoes exactly that
        // addView.
        container.removeView((ConstraintLayout) object);
    }
}
