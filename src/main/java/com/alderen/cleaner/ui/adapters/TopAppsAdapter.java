/*
 * RecyclerView adapter for the top-apps list in which position 0 is always a medium-rectangle
 * banner row and each later position shows an app. getItemViewType maps position 0 to type 1 and
 * every other position to type 0, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder binds apps shifted by one position. The app list may be null, which leaves only
 * the banner.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.web.model.AppInfo;

import java.util.List;

public class TopAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AppInfo> apps;
    /**
     * Package-visible so that ServerAdViewHolder can read it when install is tapped.
     */
    AppClickListener clickListener;

    static {
        TopAppsAdapter.class.getName();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new TopAppsAdapter$ServerAdViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_app, parent, false));
            case 1:
                return new TopAppsAdapter$MediumRectBannerHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.admob_banner, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // Offset by one for the banner: position 1 shows apps[0], and position 3 shows
            // apps[2].
            AppInfo app = this.apps.get(position - 1);
            ((TopAppsAdapter$ServerAdViewHolder) holder).bind(app);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the banner; e.g. 5 apps give 6 rows, and a null list gives 1.
        return this.apps == null ? 1 : this.apps.size() + 1;
    }

    public final void setApps(List<AppInfo> apps) {
        // Stores the list as given without calling notifyDataSetChanged, so refreshing the view is
        // left to the caller.
        this.apps = apps;
    }

    public final void setClickListener(AppClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the banner type 1; every other position is an app row of type 0.
        return position == 0 ? 1 : 0;
    }
}
