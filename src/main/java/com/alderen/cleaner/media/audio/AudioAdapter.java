/*
 * Binds the AudioFile list built by AudioFragment to grid cells. onCreateViewHolder inflates a
 * cell and passes the fragment in as its click listener, and onBindViewHolder draws a fixed icon
 * plus a selection overlay taken from SelectableAdapter's set of selected positions.
 */
package com.alderen.cleaner.media.audio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.boosterandcleaner.elf.magic.R;
import com.bumptech.glide.Glide;
import com.alderen.cleaner.media.model.AudioFile;

import java.util.ArrayList;

public final class AudioAdapter extends SelectableAdapter {
    private Context context;
    private AudioClickListener listener;
    private ArrayList<AudioFile> items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) viewHolder;
        // Every cell gets the same drawable; the item's name and path are not drawn.
        Glide.with(context).load(R.drawable.audios_icon).into(audioViewHolder.thumbnail);
        // The overlay follows isSelected(position); toggleSelection calls notifyItemChanged, which
        // triggers this rebind.
        audioViewHolder.selectedOverlay
                .setVisibility(this.isSelected(position) ? View.VISIBLE : View.INVISIBLE);
    }

    public AudioAdapter(final Context context, final ArrayList<AudioFile> list, final AudioClickListener clickListener) {
        // Keeps the caller's list reference; AudioFragment builds a fresh list for each new
        // adapter.
        this.items = list;
        this.context = context;
        this.listener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns the held list itself; AudioFragment reads a file's path from it by adapter position.
     */
    public final ArrayList<AudioFile> getItems() {
        return this.items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int n) {
        return new AudioViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_listview_item, null), this.listener);
    }
}
