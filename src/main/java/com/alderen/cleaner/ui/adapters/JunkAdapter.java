/*
 * Holds the JunkItems shown in a RecyclerView and tells the view about each change it makes. Items
 * are added at the top, removed from the top one at a time, or cleared at once. Each row is an
 * item_app layout bound through JunkAdapter$JunkViewHolder.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.cache.model.JunkItem;
import com.alderen.cleaner.ui.fragment.AnimationCallback;

import java.util.ArrayList;
import java.util.List;

public final class JunkAdapter extends RecyclerView.Adapter {
    public boolean readOnly = false;
    OnSelectionChangedListener listener;
    /**
     * Byte total that removeFirst lowers by each removed item's size; nothing in this class adds
     * to it.
     */
    public long totalSize = 0;
    private List<JunkItem> items = new ArrayList<>();

    public JunkAdapter(List<JunkItem> items) {
        this.items = items;
    }

    public final void removeFirst(AnimationCallback callback) {
        // On an empty list nothing happens and the callback is never called.
        if (items.size() > 0) {
            JunkItem removed = items.remove(0);
            notifyItemRemoved(0);
            totalSize -= removed.size;
            callback.onFinished();
        }
    }

    public final void clearItems() {
        if (items.size() > 0) {
            // The size is read before clear, since afterwards it would be zero and no rows would
            // be reported as removed.
            notifyItemRangeRemoved(0, items.size());
            items.clear();
        }
    }

    public final boolean addItem(JunkItem junkItem) {
        // Duplicates, judged by equals through contains, are refused with false. New items go to
        // index 0.
        if (!items.contains(junkItem)) {
            this.items.add(0, junkItem);
            notifyItemInserted(0);
            return true;
        }
        return false;
    }

    /**
     * Returns the live list; changing it directly sends no notification.
     */
    public final List<JunkItem> getItems() {
        return items;
    }

    public final void setListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        if (items == null)
            return 0;

        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JunkAdapter$JunkViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JunkAdapter$JunkViewHolder junkHolder;
        junkHolder = (JunkAdapter$JunkViewHolder) holder;
        junkHolder.bind(items.get(position), position);
    }
}
