/*
 * Row holding a banner ad. The constructor binds the root FrameLayout, hides it with GONE and asks
 * the AdManager instance to load an AdSize.BANNER into it.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ads.AdManager;

public class ResultInfoAdapter$AdMobBannerHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.root)
    FrameLayout layout;
    private ResultInfoAdapter adapter;

    public ResultInfoAdapter$AdMobBannerHolder(ResultInfoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        layout.setVisibility(View.GONE);
        // The load runs once per holder, because the adapter does no binding for this row type.
        AdManager.getInstance(layout.getContext()).loadBannerWithSize(layout, com.google.android.gms.ads.AdSize.BANNER);
    }
}
