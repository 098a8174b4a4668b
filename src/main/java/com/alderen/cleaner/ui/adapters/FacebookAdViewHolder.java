package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holder for a small native ad row: icon, title, description, install button, ad-choices container
 * and sponsored label.
 */
public class FacebookAdViewHolder extends RecyclerView.ViewHolder {
    @BindView
    TextView titleTextView;
    @BindView
    TextView descriptionTextView;
    @BindView Button installButton;
    @BindView ImageView iconImageView;

    @BindView
    RelativeLayout rvFacebook;
    @BindView
    ViewGroup adChoicesContainer;
    @BindView
    TextView sponsorred;

    protected FacebookAdViewHolder() {
        super(null);
    }
}
