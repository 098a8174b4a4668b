/*
 * Holds the views of a native ad row: an ad choices container, the root RelativeLayout, title,
 * description, action button and image. All of them are found by id when ButterKnife.bind runs in
 * the constructor.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;

public class ResultInfoAdapter$NativeAdViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.container_ad_choices)
    protected FrameLayout adChoices;
    @BindView(R.id.native_content_ad)
    protected RelativeLayout parent;
    @BindView(R.id.tv_ad_mob)
    protected TextView tvTitle;
    @BindView(R.id.tv_ad_description)
    protected TextView tvDescription;
    @BindView(R.id.btn_open_ad)
    protected Button btnAction;
    @BindView(R.id.img_ad)
    protected ImageView imgAd;

    /**
     * Being protected, it can only be built from this package or a subclass; it fills nothing but
     * the view fields.
     */
    protected ResultInfoAdapter$NativeAdViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
