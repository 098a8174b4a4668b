/*
 * Holds the title, description, install button, icon, container, ad-choices slot and sponsored
 * label of an ad row, all bound by ButterKnife in the constructor.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;

public class FacebookAdViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_title)
    TextView titleTextView;
    @BindView(R.id.txt_description)
    TextView descriptionTextView;
    @BindView(R.id.btn_install) Button installButton;
    @BindView(R.id.img_icon) ImageView iconImageView;

    @BindView(R.id.container)
    RelativeLayout rvFacebook;
    @BindView(R.id.container_ad_choices)
    ViewGroup adChoicesContainer;
    @BindView(R.id.txt_sponsored)
    TextView sponsorred;

    protected FacebookAdViewHolder(View itemView) {
        super(itemView);
        // Binding at construction sets every field before the adapter uses the holder; a missing
        // id throws here.
        ButterKnife.bind(this, itemView);
    }
}
