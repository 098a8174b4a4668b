/*
 * Holds the views of a native content ad row in a RecyclerView, resolved once by ButterKnife from
 * the row's layout ids when the holder is created.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class AdMobNativeAdViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_ad_mob)
    protected TextView tvAdMob;

    @BindView(R.id.img_ad) protected ImageView imgAd;

    @BindView(R.id.media_ad) protected MediaView mediaView;
    @BindView(R.id.tv_ad_description) protected TextView tvDescription;
    @BindView(R.id.btn_open_ad) protected TextView btnAd;
    @BindView(R.id.native_content_ad) protected NativeContentAdView adView;
    @BindView(R.id.ll_parent) protected ViewGroup llParent;
    /**
     * Package-private, unlike the protected fields above.
     */
    @BindView(R.id.img_icon)
    ImageView imgIcon;

    protected AdMobNativeAdViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind uses the matching _ViewBinding class, which fills every @BindView field
        // and throws if a view id is missing or of the wrong type.
        ButterKnife.bind(this, itemView);
    }
}
