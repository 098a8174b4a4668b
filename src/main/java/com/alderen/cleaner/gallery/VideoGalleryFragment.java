/*
 * Shows the videos in the external-storage folder built from MediaFolders.whatsAppMediaPath and
 * videoFolder as a grid, newest first, and lets several be selected. onResume must run before
 * refresh or any click: it finds the views, creates selectedVideos and sets the first
 * VideoGridAdapter over AudioFile items built from the parallel path and name lists. A tap opens
 * ShowVideo unless selection mode is on, and a long press turns selection mode on. Selection is
 * kept in step across the adapter's position set, selectedPaths and selectedVideos.
 * GalleryVideoActivity's two menu items show only while something is selected.
 */
package com.alderen.cleaner.gallery;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.media.MediaFolders;
import com.alderen.cleaner.media.model.AudioFile;
import com.alderen.cleaner.ui.activity.GalleryVideoActivity;
import com.alderen.cleaner.ui.activity.ShowVideo;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class VideoGalleryFragment extends Fragment implements ItemClickListener {
	private View rootView;
	/**
	 * These are parallel lists: index i of videoPaths and of videoNames is the same file.
	 */
	private ArrayList<String> videoPaths = new ArrayList<String>();
	private ArrayList<String> videoNames = new ArrayList<String>();
	/**
	 * Holds the selected paths in numbered slots, in selection order. Each SelectedVideo stores
	 * its slot's 1-based number.
	 */
	public ArrayList<String> selectedPaths = new ArrayList<String>();
	/**
	 * Counts live selections only. selectedPaths can be longer, because freed slots stay in it as
	 * "null" entries.
	 */
	private int selectedCount;
	private RelativeLayout emptyView;
	RecyclerView recyclerView;
	private VideoGridAdapter adapter;
	private String appName;
	private ArrayList<SelectedVideo> selectedVideos;
	private String selectedPath, lastPath;
	private int selectedPosition, action, resultPosition;
	private Boolean selectionMode = false;
	private File[] files;
	private File directory;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.video_download, container, false);
		return rootView;
	}

	private void refreshVideoList() {
		videoPaths.clear();
		videoNames.clear();
		selectedPaths.clear();
		selectedCount = 0;
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(getActivity(), "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
		} else {
			directory = new File(Environment.getExternalStorageDirectory(), MediaFolders.whatsAppMediaPath + "/" + MediaFolders.videoFolder + "/");
			// Creating the folder lets the isDirectory check pass on first use, so an empty folder
			// shows the empty view instead of nothing.
			directory.mkdirs();
		}
		// When storage is not mounted, directory keeps its value from an earlier call, or null
		// before any such call, and this null check then skips the listing.
		if (directory != null && directory.isDirectory()) {
			files = directory.listFiles();
			// An unreadable folder lists as null.
			if (files == null) {
				files = new File[0];
			}
			Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
			for (int i = 0; i < files.length; i++) {
				// Keeps the videos only; ShowVideo lists the folder the same way.
				if (ShowVideo.isVideo(files[i])) {
					videoPaths.add(files[i].getAbsolutePath());
					videoNames.add(files[i].getName());
				}
			}
		}
		if (videoPaths.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds one AudioFile per listed video from index i of both lists, so grid position i is
	 * videoPaths index i.
	 */
	private ArrayList<AudioFile> buildVideoItems() {
		ArrayList<AudioFile> items = new ArrayList<AudioFile>();
		for (int i = 0; i < videoNames.size(); i++) {
			AudioFile item = new AudioFile();
			item.setPath(videoPaths.get(i));
			item.setName(videoNames.get(i));
			items.add(item);
		}
		return items;
	}

	@Override
	public final void onItemClick(int position) {
		if (selectionMode) {
			selectedPosition = position;
			// Tapping a selected item deselects it with action 0. lastPath, the last slot, is only
			// a default: updateSelection replaces it with the path stored at the item's own slot.
			if (this.adapter.isSelected(position)) {
				this.action = 0;
				this.lastPath = this.selectedPaths.get(this.selectedCount - 1);
				this.selectedPath = Uri.parse((this.adapter.getItems().get(position)).getPath()).getPath();
				updateSelection(this.lastPath, this.action);
			} else {
				selectItem(position);
			}
		} else {
			Intent intent = new Intent(getActivity(), ShowVideo.class);
			intent.putExtra("pos", position);
			startActivity(intent);
		}
	}

	@Override
	public final boolean onItemLongClick(int position) {
		// This runs the same toggle as a tap in selection mode, then switches selection mode on.
		// Returning true consumes the long press, so no click follows it.
		selectedPosition = position;
		if (this.adapter.isSelected(position)) {
			action = 0;
			lastPath = selectedPaths.get(selectedCount - 1);
			selectedPath = Uri.parse((this.adapter.getItems().get(position)).getPath()).getPath();
			updateSelection(lastPath, action);
		} else {
			selectItem(position);
		}
		selectionMode = true;
		return true;
	}

	private void selectItem(int position) {
		int i;
		i = this.adapter.getSelectedCount();
		this.selectedPath = Uri.parse((this.adapter.getItems().get(position)).getPath()).getPath();
		this.action = 1;
		Uri dest = Uri.fromFile(new File(getActivity().getCacheDir(), "cropped"));
		for (i = 0; i < this.selectedPaths.size() && !this.selectedPaths.get(i).equalsIgnoreCase("null"); i++) {
		}
		updateSelection(this.selectedPath, this.action);
	}

	/**
	 * Finds the video content URI by _data path. If there is no row but the file exists, it
	 * inserts one. Otherwise it returns null.
	 */
	private Uri findMediaUri(File f) {
		String filePath = f.getAbsolutePath();
		Cursor cursor = getActivity().getContentResolver().query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media._ID },
				"_data=? ", new String[] { filePath }, null);
		// moveToFirst is false when no MediaStore row has this _data path.
		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
			cursor.close();
			return Uri.withAppendedPath(
					Uri.parse("content://media/external/video/media"), "" + id);
		} else if (f.exists()) {
			if (cursor != null) {
				cursor.close();
			}
			ContentValues values = new ContentValues();
			values.put(MediaStore.Video.Media.DATA, filePath);
			return getActivity().getContentResolver().insert(
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		} else {
			if (cursor != null) {
				cursor.close();
			}
			return null;
		}
	}

	/**
	 * Rebuilds the list and a fresh adapter, which starts with no selected positions, and resets
	 * every selection list to match. selectedVideos must already exist, so onResume has to run
	 * first.
	 */
	public final void refresh() {
		refreshVideoList();
		this.adapter = new VideoGridAdapter(getActivity(), buildVideoItems(), this, true);
		this.recyclerView.setAdapter(this.adapter);
		GalleryVideoActivity.primarySelectionItem.setVisible(false);
		GalleryVideoActivity.secondarySelectionItem.setVisible(false);
		this.selectedPaths.clear();
		this.selectedVideos.clear();
		this.selectionMode = false;
	}

	// A "null" entry in selectedPaths marks a slot freed by a deselection.
	private void updateSelection(String path, int action) {
		// Flips the adapter's mark for selectedPosition first, so that item's overlay is redrawn.
		this.adapter.toggleSelection(this.selectedPosition);
		int position = 0;
		boolean replaced = false;
		// Selecting fills the first freed slot if there is one. With [a, "null", c], remove drops
		// the "null" at index 1 and d is inserted at index 1, giving [a, d, c] and slot 2. If
		// there is no freed slot, the path is appended and its slot is the new count.
		if (action == 1) {
			for (int i = 0; i < this.selectedPaths.size(); i++) {
				if (this.selectedPaths.get(i).equalsIgnoreCase("null")) {
					replaced = true;
					position = i;
					break;
				}
			}
			if (replaced) {
				this.selectedPaths.remove("null");
				position++;
				this.selectedCount++;
				this.selectedPaths.add(position - 1, path);
			} else {
				this.selectedPaths.add(path);
				this.selectedCount++;
				position = this.selectedCount;
			}
			this.selectedVideos.add(new SelectedVideo(this, this.selectedPath, position));
		} else if (action == 0) {
			// Deselecting finds the SelectedVideo for selectedPath and takes the path held in its
			// slot. It then removes that path and writes "null" at the slot, so later slots keep
			// their numbers: deselecting b in [a, b, c] gives [a, "null", c].
			for (int i = 0; i < this.selectedVideos.size(); i++) {
				if (this.selectedPath.equalsIgnoreCase((this.selectedVideos.get(i)).path)) {
					this.resultPosition = (this.selectedVideos.get(i)).position;
					path = this.selectedPaths.get(this.resultPosition - 1);
					this.selectedVideos.remove(i);
					break;
				}
			}
			this.selectedCount--;
			this.selectedPaths.remove(path);
			this.selectedPaths.add(this.resultPosition - 1, "null");
		}
		// With nothing selected, the "null" markers are dropped too, so slot numbering starts over
		// and selection mode ends.
		if (this.selectedCount == 0) {
			GalleryVideoActivity.primarySelectionItem.setVisible(false);
			GalleryVideoActivity.secondarySelectionItem.setVisible(false);
			this.selectedPaths.clear();
			this.selectionMode = false;
		} else {
			GalleryVideoActivity.primarySelectionItem.setVisible(true);
			GalleryVideoActivity.secondarySelectionItem.setVisible(true);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		this.appName = getResources().getString(R.string.app_name);
		// Each resume finds the views again and starts a new selectedVideos list and a new
		// adapter, so the selection lists and the adapter's marks start empty.
		this.recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view_allvideos);
		this.emptyView = (RelativeLayout) rootView.findViewById(R.id.lyout_novideo);
		this.selectedVideos = new ArrayList<SelectedVideo>();
		this.recyclerView.setHasFixedSize(true);
		this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ColumnLayoutListener(this));
		refreshVideoList();
		this.adapter = new VideoGridAdapter(getActivity(), buildVideoItems(), this, true);
		this.recyclerView.setAdapter(this.adapter);
	}

}
