/*
 * Holder for a native ad card that exposes its ad-choices frame, action button, image, card root,
 * title and description views.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;

/**
 * Fields are filled by the matching _ViewBinding, which ButterKnife.bind in the constructor runs.
 */
public class TopAppsAdapter$NativeAdViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.container_ad_choices)
    protected FrameLayout adChoices;
    @BindView(R.id.btn_open_ad)
    protected Button btnAction;
    @BindView(R.id.img_ad)
    protected ImageView imgAd;
    @BindView(R.id.native_content_ad)
    protected CardView parent;
    @BindView(R.id.tv_ad_description)
    protected TextView tvDescription;
    @BindView(R.id.tv_ad_mob)
    protected TextView tvTitle;

    /**
     * Protected, so only subclasses or this package create it; the view passed in must contain all
     * six ids or binding fails.
     */
    protected TopAppsAdapter$NativeAdViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
