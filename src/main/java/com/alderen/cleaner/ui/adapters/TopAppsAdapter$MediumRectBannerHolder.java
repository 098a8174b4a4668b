/*
 * Holder for the banner row at the top of the top-apps list. On creation it binds its frame, hides
 * it, and asks AdManager to load a medium-rectangle ad into it.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ads.AdManager;

public class TopAppsAdapter$MediumRectBannerHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.root)
    FrameLayout layout;
    private TopAppsAdapter adapter;

    public TopAppsAdapter$MediumRectBannerHolder(TopAppsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        // 8 is View.GONE, so the row takes no space until the frame is made visible.
        this.layout.setVisibility(8);
        AdManager.getInstance(this.layout.getContext()).loadBannerWithSize(this.layout, com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
    }
}
