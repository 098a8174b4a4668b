package com.alderen.cleaner.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.boosterandcleaner.elf.magic.R;
import com.bumptech.glide.Glide;
import com.alderen.cleaner.media.model.AudioFile;

import java.util.ArrayList;

/**
 * Grid of video thumbnails, also of FileGalleryFragment's images and documents (videos false).
 * getItems returns the same list given to the constructor, so positions index straight into it.
 */
public final class VideoGridAdapter extends SelectableAdapter<RecyclerView.ViewHolder> {
    private ItemClickListener listener;
    private ArrayList<AudioFile> items;
    private Context context;
    private boolean videos;


    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    
    public final ArrayList<AudioFile> getItems() {
    	return this.items;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item, parent, false);
        return new VideoViewHolder(mItem, this.listener);
    }
    
    
    public VideoGridAdapter(Context context, ArrayList<AudioFile> items, ItemClickListener listener, boolean videos) {
    	super();
    	this.videos = videos;
    	this.items = items;
    	this.context = context;
    	this.listener = listener;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoViewHolder vh = (VideoViewHolder) holder;
        Glide.with(context).load("file://" + this.items.get(position).getPath()).centerCrop().placeholder(R.drawable.ic_loading).crossFade().into(vh.imageView);
        // Set on every bind because holders are recycled. INVISIBLE keeps the overlay's space in
        // the layout.
        vh.selectedOverlay.setVisibility(isSelected(position) ?  View.VISIBLE : View.INVISIBLE);
        // Only the video grid shows the play icon; the other grids show the item's name, if it has one.
        vh.playIcon.setVisibility(this.videos ? View.VISIBLE : View.GONE);
        vh.label.setText(this.videos ? null : this.items.get(position).getName());
    }

}
