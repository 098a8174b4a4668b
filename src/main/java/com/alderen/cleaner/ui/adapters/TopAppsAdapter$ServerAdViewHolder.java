/*
 * Holder for an app row in the top-apps list. bind loads the app's image into the icon with Glide
 * and sets the title and description. It wires the install button to the adapter's click listener
 * with this app, then empties and hides the ad-choices container. The sponsored label is bound but
 * not set here.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;
import com.bumptech.glide.Glide;
import com.alderen.cleaner.web.model.AppInfo;

public class TopAppsAdapter$ServerAdViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.container_ad_choices)
    ViewGroup adChoicesContainer;
    @BindView(R.id.txt_description)
    TextView descriptionTextView;
    @BindView(R.id.img_icon)
    ImageView iconImageView;
    @BindView(R.id.btn_install)
    Button installButton;
    private TopAppsAdapter adapter;
    @BindView(R.id.txt_sponsored)
    TextView sponsoredTextView;
    @BindView(R.id.txt_title)
    TextView titleTextView;

    public TopAppsAdapter$ServerAdViewHolder(TopAppsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    public final void bind(AppInfo app) {
        Glide.with(this.itemView.getContext()).load(app.image).into(this.iconImageView);
        this.titleTextView.setText(app.title);
        this.descriptionTextView.setText(app.desc);
        // The lambda captures the app from this bind call, so a recycled holder reports the app it
        // was most recently bound to.
        this.installButton.setOnClickListener(view -> onInstallClicked(app, view));
        this.adChoicesContainer.removeAllViews();
        // 4 is View.INVISIBLE: the container keeps its space but shows nothing.
        this.adChoicesContainer.setVisibility(4);
    }

    private void onInstallClicked(AppInfo app, View view) {
        // The listener is read at tap time, so one set after binding still receives clicks; when
        // none is set, the tap does nothing.
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onAppClicked(app);
        }
    }
}
