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

import com.bumptech.glide.h_2;
import com.facebook.ads.a_2;
import com.facebook.ads.ac;
import com.alderen.cleaner.web.model.AppInfo;

/**
 * Fills a large native ad row from appInfo.nativeAd. Views are bound in the constructor.
 */
public class FacebookBigAdViewHolder extends RecyclerView.ViewHolder {
    @BindView
    protected TextView tvTitle;
    @BindView protected TextView tvSubtitle;
    @BindView protected TextView tvDescription;
    @BindView protected ConstraintLayout parent;
    @BindView protected Button btnAction;
    @BindView protected ImageView imgAd;
    @BindView protected ImageView imgIcon;
    @BindView protected FrameLayout adChoices;

    public FacebookBigAdViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindAd(AppInfo appInfo) {
        // nativeAd must be non-null, because it is used with no check.
        ac ad = appInfo.nativeAd;
        a_2 adChoicesView = new a_2(itemView.getContext(), ad, true);

        // Cleared first, so a recycled row holds a single ad-choices view.
        adChoices.removeAllViews();
        adChoices.addView(adChoicesView);
        adChoices.setVisibility(View.VISIBLE);

        // Images load only when the ad provides them. Otherwise the views keep whatever an earlier
        // bind set.
        if (ad.g() != null) {
            h_2.
                    b(itemView.getContext()).
                    a(ad.g()
                            .a())
                    .a(imgAd);
        }

        if (ad.f() != null) {
            h_2.
                    b(itemView.getContext()).
                    a(ad.f()
                            .a())
                    .a(imgIcon);
        }

        String title = ad.h();
        tvTitle.setText(title);

        tvSubtitle.setText(ad.k());

        tvDescription.setText(ad.i());
        btnAction.setText(ad.j());

        ad.a(btnAction);
    }
}
