/*
 * Holds the views of one grid cell and forwards taps and long presses, tagged with the cell's
 * adapter position, to the AudioClickListener.
 */
package com.alderen.cleaner.media.audio;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.boosterandcleaner.elf.magic.R;

public final class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    final RelativeLayout selectedOverlay;
    public ImageView thumbnail;
    private AudioClickListener listener;
    private TextView titleView;

    public AudioViewHolder(View view, AudioClickListener iAudioCategory) {
        super(view);
        this.listener = iAudioCategory;
        this.thumbnail = view.findViewById(R.id.image);
        this.selectedOverlay = itemView.findViewById(R.id.selected_overlay);
        this.titleView = itemView.findViewById(R.id.text);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (this.listener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item's position
            // is not yet known, for example during a pending layout.
            this.listener.onItemClick(this.getAdapterPosition());
        }
    }

    @Override
    public final boolean onLongClick(final View view) {
        if (this.listener != null) {
            // Returning the listener's true consumes the long press, so Android does not also
            // deliver a click for it.
            return this.listener.onItemLongClick(this.getAdapterPosition());
        }
        return false;
    }
}
