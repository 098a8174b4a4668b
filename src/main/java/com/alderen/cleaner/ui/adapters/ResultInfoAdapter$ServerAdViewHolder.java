/*
 * Shows one app entry from the server list. bind loads the icon with Glide, sets the title and
 * description, and sends install button taps to the adapter's listener. ResultInfoAdapter creates
 * this holder for view type 0 and calls bind with the AppInfo at that position.
 */
package com.alderen.cleaner.ui.adapters;

import android.content.Context;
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

public class ResultInfoAdapter$ServerAdViewHolder extends RecyclerView.ViewHolder {
    private ResultInfoAdapter adapter;
    @BindView(R.id.img_icon)
    ImageView iconImageView;
    @BindView(R.id.txt_title)
    TextView titleTextView;
    @BindView(R.id.txt_description)
    TextView descriptionTextView;
    @BindView(R.id.btn_install)
    Button installButton;
    @BindView(R.id.txt_sponsored)
    TextView sponsoredTextView;
    @BindView(R.id.container_ad_choices)
    ViewGroup adChoicesContainer;

    public ResultInfoAdapter$ServerAdViewHolder(ResultInfoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    public final void bind(final AppInfo info) {
        Context context = itemView.getContext();
        Glide.with(context).load(info.image).into(iconImageView);
        titleTextView.setText(info.title);
        descriptionTextView.setText(info.desc);
        // The listener is read at tap time, so a listener set after binding still receives the
        // click.
        installButton.setOnClickListener(view -> notifyAppClicked(info, view));

        // Views left from an earlier use are removed, and the container is made INVISIBLE, which
        // keeps its space in the layout.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.setVisibility(View.INVISIBLE);
    }

    private void notifyAppClicked(AppInfo item, View v) {
        // With no listener set, the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onAppClicked(item);
        }
    }
}
