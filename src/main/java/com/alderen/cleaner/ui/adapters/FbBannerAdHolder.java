/*
 * Starts loading a Facebook banner as soon as the holder is built and keeps its container hidden;
 * showBanner later adds the banner view and reveals it.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;

import com.facebook.ads.AdView;

public class FbBannerAdHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ad_container)
    protected LinearLayout adContainer;
    protected AdView adFB;

    public FbBannerAdHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Hidden until the banner is added, so an unloaded ad leaves no empty space.
        adContainer.setVisibility(View.GONE);

        adFB = new AdView(itemView.getContext());
        adFB.setAdListener(new FbBannerAdListener(this));
        adFB.loadAd();
    }

    // Adds the banner to the container and shows it.
    static void showBanner(FbBannerAdHolder holder) {
        // Call at most once per holder: adding the same AdView again throws because it already has
        // a parent.
        holder.adContainer.addView(holder.adFB);
        holder.adContainer.setVisibility(View.VISIBLE);
    }
}
