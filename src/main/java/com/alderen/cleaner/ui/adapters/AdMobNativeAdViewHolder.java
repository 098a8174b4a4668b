package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Holder for a native content ad row. Its _ViewBinding fills the fields by view id.
 */
public class AdMobNativeAdViewHolder extends RecyclerView.ViewHolder{
    @BindView
    protected TextView tvAdMob;

    @BindView protected ImageView imgAd;

    @BindView protected MediaView mediaView;
    @BindView protected TextView tvDescription;
    @BindView protected TextView btnAd;
    @BindView protected NativeContentAdView adView;
    @BindView protected ViewGroup llParent;
    @BindView
    ImageView imgIcon;

    protected AdMobNativeAdViewHolder() {
        super(null);
    }
}
