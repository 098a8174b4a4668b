/*
 * Callback that AudioViewHolder uses to report a tap or long press at an adapter position;
 * AudioFragment implements it.
 */
package com.alderen.cleaner.media.audio;

public interface AudioClickListener {
    void onItemClick(final int position);

    boolean onItemLongClick(final int position);
}
