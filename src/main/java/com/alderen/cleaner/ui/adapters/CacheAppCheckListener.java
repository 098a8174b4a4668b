/*
 * Toggles a cache list row's selection on tap by swapping the check icon and flipping the entry's
 * selected flag. When the adapter has a listener, it also moves the adapter's running totalSize by
 * the entry's cache size. It then reports the entry, its new state and the row position to that
 * listener.
 */
package com.alderen.cleaner.ui.adapters;

import android.view.View;

import com.boosterandcleaner.elf.magic.R;

final class CacheAppCheckListener implements View.OnClickListener {

    private CacheAdapter.ApplicationViewHolder holder;
    /**
     * Row position captured when the listener is created and passed unchanged to the adapter's
     * listener.
     */
    private int position;

    CacheAppCheckListener(CacheAdapter.ApplicationViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (!holder.appInfo.selected) {
            holder.imgCheck.setImageResource(R.drawable.check_on);
            holder.appInfo.selected = true;
        } else {
            holder.imgCheck.setImageResource(R.drawable.check_off);
            holder.appInfo.selected = false;
        }
        // totalSize changes only while a listener is attached; e.g. selecting a 2048-byte entry
        // adds 2048 and deselecting it subtracts 2048 again.
        if (holder.adapter.listener != null) {
            if (!holder.appInfo.selected) {
                holder.adapter.totalSize -= holder.appInfo.cacheSize;
            } else {
                holder.adapter.totalSize += holder.appInfo.cacheSize;
            }
            if (holder.adapter.listener != null) {
                holder.adapter.listener.onAppClick(holder.appInfo, holder.appInfo.selected, position);
            }
        }
    }
}
