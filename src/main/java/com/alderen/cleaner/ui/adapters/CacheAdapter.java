/*
 * Lists apps with cache data in a RecyclerView, one row per PackageCacheInfo. Each row shows a
 * selection check, the app icon from PackageManager, a shortened name and either the cache size or
 * the data size. Row clicks go to a CacheAppCheckListener built with the holder and its position.
 * cleanMode picks the row layout and takes effect only for holders created after it changes.
 */
package com.alderen.cleaner.ui.adapters;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.device.storage.PackageCacheInfo;

import java.util.ArrayList;
import java.util.List;

public final class CacheAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's list, which is shared, not copied, so the caller's list sees
     * addItem's changes.
     */
    private List<PackageCacheInfo> items = new ArrayList<>();

    /**
     * Null until setListener is called.
     */
    CacheAppSelectionListener listener;

    /**
     * true shows cacheSize, false shows dataSize in each row.
     */
    public boolean showSize = true;
    /**
     * Read only in onCreateViewHolder, so changing it affects only holders created afterwards.
     */
    public boolean cleanMode = false;
    public long totalSize = 0;

    public CacheAdapter(List<PackageCacheInfo> items) {
        this.items = items;
    }

    /**
     * Inserts at the top only when no equal item is present, using the element type's equals;
     * returns whether the item was added.
     */
    public boolean addItem(PackageCacheInfo item) {
        if (!items.contains(item)) {
            items.add(0, item);
            // The new row takes position 0, and every existing row moves down by one.
            notifyItemInserted(0);
            return true;
        }

        return false;
    }

    public List<PackageCacheInfo> getItems() {
        return items;
    }

    public void setListener(CacheAppSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, which happens if the constructor got null, counts as empty.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both branches build the same holder type; only the inflated layout differs.
        if (cleanMode)
            return new ApplicationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_clean, parent, false));
        else
            return new ApplicationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made here is an ApplicationViewHolder, so the cast holds.
        ApplicationViewHolder applicationViewHolder = (ApplicationViewHolder) holder;
        applicationViewHolder.bindItem(items.get(position), position);
    }

    public class ApplicationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_check)
        protected ImageView imgCheck;

        @BindView(R.id.txt_title) protected TextView titleTextView;
        @BindView(R.id.txt_size) protected TextView sizeTextView;
        @BindView(R.id.parent) protected ConstraintLayout parent;
        @BindView(R.id.img_icon) protected ImageView iconImageView;

        protected PackageCacheInfo appInfo;
        /**
         * Reference to the enclosing adapter for code that holds only the holder.
         */
        final CacheAdapter adapter = CacheAdapter.this;

        public ApplicationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindItem(PackageCacheInfo info, int position) {
            appInfo = info;

            // The check image is set from the model's selected flag on every bind, so recycled
            // rows don't keep an old state.
            if(appInfo.selected) {
                imgCheck.setImageResource(R.drawable.check_on);
            } else {
                imgCheck.setImageResource(R.drawable.check_off);
            }

            try {
                // Falls back to the platform default icon when the package is not found.
                Drawable icon = iconImageView.getContext().getPackageManager().getApplicationIcon(info.packageName);
                iconImageView.setImageDrawable(icon);
            } catch (PackageManager.NameNotFoundException e) {
                iconImageView.setImageResource(android.R.mipmap.sym_def_app_icon);
            }

            String title = info.appName;
            // Names over 27 chars become 24 chars plus an ellipsis, so a 30-char name shows as 27
            // chars.
            if (title.length() > 27) title = title.substring(0, 24) + "...";
            titleTextView.setText(title);

            if (showSize) {
                // A zero cache size shows blank text rather than a formatted zero; the data size
                // branch always formats.
                if (info.cacheSize != 0) {
                    sizeTextView.setText(Formatter.formatFileSize(itemView.getContext(), info.cacheSize));
                } else
                    sizeTextView.setText("");
            } else {
                sizeTextView.setText(Formatter.formatFileSize(itemView.getContext(), info.dataSize));
            }

            // A new listener per bind carries the position passed in, which later top insertions
            // do not update.
            parent.setOnClickListener(new CacheAppCheckListener(this, position));
        }
    }
}
