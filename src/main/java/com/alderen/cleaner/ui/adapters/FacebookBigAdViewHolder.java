/*
 * Fills a large native ad row from an AppInfo's Facebook NativeAd with an ad-choices badge, a
 * cover image and icon loaded with Glide, and the title, social context, body and call-to-action
 * text. bindAd can run again on a recycled holder: it replaces the badge and clears any image the
 * new ad lacks. Only the action button is registered for ad interaction.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.alderen.cleaner.web.model.AppInfo;

public class FacebookBigAdViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.tv_ad_subtitle) protected TextView tvSubtitle;
    @BindView(R.id.tv_ad_description) protected TextView tvDescription;
    @BindView(R.id.native_content_ad) protected ConstraintLayout parent;
    @BindView(R.id.btn_open_ad) protected Button btnAction;
    @BindView(R.id.img_ad) protected ImageView imgAd;
    @BindView(R.id.img_icon) protected ImageView imgIcon;
    @BindView(R.id.container_ad_choices) protected FrameLayout adChoices;

    public FacebookBigAdViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindAd(AppInfo appInfo) {
        // appInfo.nativeAd must be non-null, since every call below dereferences it.
        NativeAd ad = appInfo.nativeAd;
        // A fresh badge is created on each bind.
        AdChoicesView adChoicesView = new AdChoicesView(itemView.getContext(), ad, true);

        // Removing old children first keeps a recycled row at one badge instead of stacking one
        // per bind.
        adChoices.removeAllViews();
        adChoices.addView(adChoicesView);
        adChoices.setVisibility(View.VISIBLE);

        // Images load only when the ad provides them. Otherwise the views are cleared of an earlier
        // bind's image.
        if (ad.getAdCoverImage() != null) {
            Glide.
                    with(itemView.getContext()).
                    load(ad.getAdCoverImage()
                            .getUrl())
                    .into(imgAd);
        } else {
            // Glide.clear also cancels any pending load into this view, so a late image from an
            // earlier ad can't land here.
            Glide.clear(imgAd);
        }

        if (ad.getAdIcon() != null) {
            Glide.
                    with(itemView.getContext()).
                    load(ad.getAdIcon()
                            .getUrl())
                    .into(imgIcon);
        } else {
            Glide.clear(imgIcon);
        }

        String title = ad.getAdTitle();
        tvTitle.setText(title);

        tvSubtitle.setText(ad.getAdSocialContext());

        tvDescription.setText(ad.getAdBody());
        btnAction.setText(ad.getAdCallToAction());

        // Only clicks on the action button are reported to the ad as interactions.
        ad.registerViewForInteraction(btnAction);
    }
}
