/*
 * Feeds a RecyclerView from a list of AppInfo entries that mixes server app entries with several
 * kinds of ad. getItemViewType picks a type from each entry's fields, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder then fills only the types that carry
 * per-item data. The list and the click listener are both set from outside.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.web.model.AppInfo;

import java.util.List;

public class ResultInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int adWidth = 280;
    private final int adHeight = 250;
    /**
     * Read by ResultInfoAdapter$ServerAdViewHolder when its install button is tapped; may be null.
     */
    AppInfoClickListener listener;
    private List<AppInfo> items;
    private boolean loaded = false;

    static {
        ResultInfoAdapter.class.getName();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_app, parent, false);
                return new ResultInfoAdapter$ServerAdViewHolder(this, itemView);
            }
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fb_native_result, parent, false);
                return new FacebookBigAdViewHolder(view);
            case 5:
                View viewAdMob = LayoutInflater.from(parent.getContext()).inflate(R.layout.admob_banner, parent, false);
                return new ResultInfoAdapter$AdMobBannerHolder(this, viewAdMob);
            case 6:
                View viewFbBanner = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fb_banner, parent, false);
                return new FbBannerAdHolder(viewFbBanner);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppInfo currentItem;
        // Types 5 and 6 get no binding here; the banner holder starts its load when it is built.
        switch (getItemViewType(position)) {
            case 0: {
                currentItem = items.get(position);
                ((ResultInfoAdapter$ServerAdViewHolder) holder).bind(currentItem);
                break;
            }
            case 1: {
                currentItem = items.get(position);
                ((FacebookBigAdViewHolder) holder).bindAd(currentItem);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in a fixed order and the first match wins. An entry with both nativeAd and
        // isAdmob set gets 1, not 5. An entry with none of these fields set is a server app, type
        // 0.
        AppInfo item = items.get(position);
        if (item.nativeAd != null) {
            return 1;
        }

        if (item.articleInfo != null) {
            return 3;
        }

        if (item.isAdmob) {
            return 5;
        }

        if (item.isFbBanner) {
            return 6;
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Stores the list as given and sends no notification, so the caller has to refresh the view
     * after swapping lists.
     */
    public final void setItems(List<AppInfo> list) {
        items = list;
    }

    public final void setListener(AppInfoClickListener listener) {
        this.listener = listener;
    }
}
