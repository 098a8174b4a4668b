/*
 * Holds one grid cell's views. It forwards taps and long presses on the whole cell to the
 * listener, with the item's current adapter position.
 */
package com.alderen.cleaner.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.boosterandcleaner.elf.magic.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
	public ImageView imageView;
    ImageView playIcon;
    final RelativeLayout selectedOverlay;
    TextView label;
    private ItemClickListener listener;
	
	public VideoViewHolder(View container, ItemClickListener listener) {
		super(container);
		this.listener = listener;
		this.imageView = (ImageView) container.findViewById(R.id.image);
		this.playIcon = (ImageView) container.findViewById(R.id.imagePlay);
		// super stores container as itemView, so both lookups search the same cell layout.
		this.selectedOverlay = (RelativeLayout) itemView.findViewById(R.id.selected_overlay);
		this.label = (TextView) itemView.findViewById(R.id.text);
        container.setOnClickListener(this);
        container.setOnLongClickListener(this);
	}
	
	@Override
	public final void onClick(View v) {
        // With no listener, a tap does nothing, and a long press returns false, leaving it
        // unconsumed.
        if (this.listener != null) {
            // getAdapterPosition reflects moves and removals made since the item was bound.
            this.listener.onItemClick(getAdapterPosition());
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        if (this.listener != null) {
            return this.listener.onItemLongClick(getAdapterPosition());
        }
        return false;
    }


}
