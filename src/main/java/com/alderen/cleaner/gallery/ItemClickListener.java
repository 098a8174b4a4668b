/*
 * Tap and long-press callbacks that VideoViewHolder forwards with the item's adapter position.
 */
package com.alderen.cleaner.gallery;

public interface ItemClickListener {
 
    void onItemClick(int position);
 
    boolean onItemLongClick(int position);
  
}
