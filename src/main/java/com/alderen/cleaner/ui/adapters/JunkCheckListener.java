/*
 * Toggles a junk list row's selection on tap by swapping the check icon and flipping the item's
 * selected flag. When the adapter has a listener, it also moves the adapter's totalSize by the
 * item's size and signals that the selection changed.
 */
package com.alderen.cleaner.ui.adapters;

import android.view.View;

import com.boosterandcleaner.elf.magic.R;

final class JunkCheckListener implements View.OnClickListener {

    private JunkAdapter$JunkViewHolder holder;
    private int position;

    JunkCheckListener(JunkAdapter$JunkViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (!holder.item.selected) {
            holder.imgCheck.setImageResource(R.drawable.check_on);
            holder.item.selected = true;
        } else {
            holder.imgCheck.setImageResource(R.drawable.check_off);
            holder.item.selected = false;
        }
        // Nothing is tallied while no listener is set; e.g. deselecting a 500-byte item with a
        // listener attached drops totalSize by 500.
        if (holder.adapter.listener != null) {
            if (!holder.item.selected) {
                holder.adapter.totalSize -= holder.item.size;
            } else {
                holder.adapter.totalSize += holder.item.size;
            }
            if (holder.adapter.listener != null) {
                holder.adapter.listener.onSelectionChanged();
            }
        }
    }
}
