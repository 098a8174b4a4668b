/*
 * Lists audio files from a WhatsApp media folder, chosen by GalleryAudioActivity.isAudio, and
 * shows them in a grid. A tap opens ShowAudio, or in selection mode toggles the item; a long press
 * toggles it and switches selection mode on. audioPaths and audioNames are parallel lists filled
 * by refreshAudioList and turned into adapter items by buildAudioItems. The selection is kept
 * three ways that must agree: the adapter's position set, selectedPaths with "null" placeholders,
 * and selections, which pairs each path with its 1-based slot. onResume must run first, since it
 * sets the views and the selections list that the other methods use.
 */
package com.alderen.cleaner.media.audio;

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
import com.alderen.cleaner.ui.activity.GalleryAudioActivity;
import com.alderen.cleaner.ui.activity.ShowAudio;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class AudioFragment extends Fragment implements AudioClickListener {
    /**
     * Selected file paths by slot; a deselected slot holds the string "null" until a later
     * selection reuses it, so its size can exceed selectedCount.
     */
    public ArrayList<String> selectedPaths;
    RecyclerView recyclerView;
    private String currentPath;
    private View rootView;
    private AudioAdapter adapter;
    private String appTitle;
    private int selectedCount;
    private String lastPath;
    private int position;
    private int mode;
    private int selectedIndex;
    private File audioFolder;
    private File[] audioFiles;
    private ArrayList<String> audioPaths;
    private ArrayList<String> audioNames;
    /**
     * Created only in onResume, so reloadAudios and updateSelection depend on onResume having run.
     */
    private ArrayList<com.alderen.cleaner.media.audio.AudioSelection> selections;
    private Boolean selectionMode;
    private RelativeLayout emptyView;

    public AudioFragment() {
        this.selectedPaths = new ArrayList<>();
        this.audioPaths = new ArrayList<>();
        this.audioNames = new ArrayList<>();
        this.selectionMode = false;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Not attached here; the view is kept so onResume can look up the grid and empty view.
        this.rootView = layoutInflater.inflate(R.layout.audio_download, viewGroup, false);
        return this.rootView;
    }

    /**
     * Recursive walk used for the voice-note folder. Only the top call (b true) sorts newest
     * first; subfolders are walked unsorted and their matches appear where the folder entry falls.
     * A null listing, for example for an unreadable folder, adds nothing.
     */
    private void collectAudioFiles(final File file, final boolean b) {
        final File[] listFiles = file.listFiles();
        if (listFiles != null) {
            if (b) {
                Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            }
            int n = 0;
            while (true) {
                // The while/for pair visits each entry once: i = n + 1 and then the update n = i
                // step forward by one, and the while body returns after a single pass.
                for (int i = n; i < listFiles.length; n = i) {
                    if (listFiles[i].isDirectory()) {
                        this.collectAudioFiles(listFiles[i], false);
                    } else {
                        final String lowerCase = listFiles[i].getName().toLowerCase();
                        final String absolutePath = listFiles[i].getAbsolutePath();
                        // Matching uses contains on the lowercased name, so "clip.opus.bak" also
                        // matches. The stored name is the lowercased one.
                        if (lowerCase.contains(".m4a") || lowerCase.contains(".opus") || lowerCase.contains(".aac") || lowerCase.contains(".amr")) {
                            this.audioPaths.add(absolutePath);
                            this.audioNames.add(lowerCase);
                        }
                    }
                    i = n + 1;
                }
                return;
            }
        }
    }

    /**
     * Rebuilds audioPaths and audioNames and resets the selection count. If storage is not
     * mounted, audioFolder keeps whatever an earlier call set; on the first call it is null and
     * the list stays empty.
     */
    private void refreshAudioList() {
        this.audioPaths.clear();
        this.audioNames.clear();
        this.selectedPaths.clear();
        this.selectedCount = 0;
        if (!Environment.getExternalStorageState().equals("mounted")) {
            Toast.makeText(this.getActivity(), "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        } else {
            if (GalleryAudioActivity.isAudio) {
                this.audioFolder = new File(Environment.getExternalStorageDirectory(), MediaFolders.whatsAppMediaPath + "/" + MediaFolders.audioFolder + "/");
            } else {
                this.audioFolder = new File(Environment.getExternalStorageDirectory(), MediaFolders.whatsAppMediaPath + "/" + MediaFolders.sentFolder + "/");
            }
            // Creates the folder if it is absent; a newly created folder lists nothing and so
            // shows the empty view.
            this.audioFolder.mkdirs();
        }
        if (this.audioFolder != null && this.audioFolder.isDirectory()) {
            // This branch lists only the top level. It accepts .mp3 but not .opus; the other
            // branch accepts .opus but not .mp3.
            if (GalleryAudioActivity.isAudio) {
                this.audioFiles = this.audioFolder.listFiles();
                // An unreadable folder lists as null.
                if (this.audioFiles == null) {
                    this.audioFiles = new File[0];
                }
                Arrays.sort(this.audioFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                for (int i = 0; i < this.audioFiles.length; ++i) {
                    // ShowAudio lists the folder with the same test.
                    if (ShowAudio.isAudio(this.audioFiles[i])) {
                        this.audioPaths.add(this.audioFiles[i].getAbsolutePath());
                        this.audioNames.add(this.audioFiles[i].getName());
                    }
                }
            } else {
                this.collectAudioFiles(this.audioFolder, true);
            }
        }
        // emptyView and recyclerView must already be set in onResume() before this runs.
        if (this.audioPaths.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pairs entry i of audioPaths with entry i of audioNames. This relies on both lists being
     * appended together; the same stepping trick as collectAudioFiles visits each index once.
     */
    private ArrayList<AudioFile> buildAudioItems() {
        final ArrayList<AudioFile> list = new ArrayList<AudioFile>();
        int n = 0;
        while (true) {
            for (int i = n; i < this.audioNames.size(); n = i) {
                final AudioFile audioFile = new AudioFile();
                audioFile.setPath(this.audioPaths.get(i));
                audioFile.setName(this.audioNames.get(i));
                list.add(audioFile);
                i = n + 1;
            }
            return list;
        }
    }

    @Override
    public final void onItemClick(final int position) {
        // In selection mode a tap toggles: a selected item is removed (mode 0), an unselected one
        // is added through beginSelection.
        if (this.selectionMode) {
            this.position = position;
            if (this.adapter.isSelected(this.position)) {
                this.mode = 0;
                // This last path is only a fallback; updateSelection replaces it with the path
                // found by matching currentPath in selections.
                this.lastPath = this.selectedPaths.get(this.selectedCount - 1);
                this.currentPath = Uri.parse(this.adapter.getItems().get(position).getPath()).getPath();
                this.updateSelection(this.lastPath, this.mode);
                return;
            }
            this.beginSelection(position);
        } else {
            // ShowAudio receives only the position and a type, so it must list the same files in
            // the same order for the position to point at the tapped file.
            final Intent intent = new Intent(this.getActivity(), ShowAudio.class);
            intent.putExtra("pos", position);
            if (GalleryAudioActivity.isAudio) {
                intent.putExtra("type", "audio");
            } else {
                intent.putExtra("type", "voice");
            }
            this.startActivity(intent);
        }
    }

    @Override
    public final boolean onItemLongClick(final int position) {
        this.position = position;
        if (this.adapter.isSelected(this.position)) {
            this.mode = 0;
            this.lastPath = this.selectedPaths.get(this.selectedCount - 1);
            this.currentPath = Uri.parse(this.adapter.getItems().get(position).getPath()).getPath();
            this.updateSelection(this.lastPath, this.mode);
        } else {
            this.beginSelection(position);
        }
        // Runs after updateSelection, so selection mode stays on even when this press removed the
        // last selected item.
        this.selectionMode = true;
        return true;
    }

    /**
     * Mode 1 adds the tapped file.
     */
    private void beginSelection(final int n) {
        this.adapter.getSelectedCount();
        // currentPath is the key stored in AudioSelection and compared, ignoring case, when the
        // item is later deselected.
        this.currentPath = Uri.parse(this.adapter.getItems().get(n).getPath()).getPath();
        this.mode = 1;
        Uri.fromFile(new File(this.getActivity().getCacheDir(), "cropped"));
        for (int i = 0; i < this.selectedPaths.size() && !this.selectedPaths.get(i).equalsIgnoreCase("null"); ++i) {
        }
        this.updateSelection(this.currentPath, 1);
    }

    /**
     * Looks up the audio-table row whose _data equals the absolute path and returns its content
     * URI. If there is no row but the file exists, it inserts one and returns the new URI. Returns
     * null when the file is missing.
     */
    private Uri findMediaUri(final File file) {
        final String absolutePath = file.getAbsolutePath();
        final Cursor cursor = this.getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                "_data=? ", new String[]{absolutePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            final int id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            return Uri.withAppendedPath(Uri.parse("content://media/external/audio/media"), "" + id);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (file.exists()) {
            final ContentValues contentValues = new ContentValues();
            contentValues.put("_data", absolutePath);
            return this.getActivity().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        return null;
    }

    /**
     * Rescans the folder and installs a new adapter, whose selected-position set starts empty,
     * then clears the remaining selection state and hides both selection menu items.
     */
    public final void reloadAudios() {
        this.refreshAudioList();
        this.adapter = new AudioAdapter(this.getActivity(), this.buildAudioItems(), this);
        this.recyclerView.setAdapter(this.adapter);
        GalleryAudioActivity.selectionMenuItem.setVisible(false);
        GalleryAudioActivity.selectionActionMenuItem.setVisible(false);
        this.selectedPaths.clear();
        this.selections.clear();
        this.selectionMode = false;
    }

    /**
     * Callers must set this.position first, because the adapter toggle below uses it. Example:
     * selecting A, B, C gives [A,B,C] with slots 1 to 3. Deselecting B finds its slot 2, removes B
     * and inserts "null" at index 1, giving [A,"null",C]. Selecting D then finds "null" at index
     * 1, removes it and inserts D there, giving [A,D,C] with D in slot 2.
     */
    private void updateSelection(String path, final int mode) {
        this.adapter.toggleSelection(this.position);
        if (mode == 1) {
            // Reuse the first slot left free by an earlier deselection, if any
            int index = 0;
            boolean found;
            while (true) {
                if (index >= this.selectedPaths.size()) {
                    found = false;
                    index = 0;
                    break;
                }
                if (this.selectedPaths.get(index).equalsIgnoreCase("null")) {
                    found = true;
                    break;
                }
                ++index;
            }
            int slot;
            if (found) {
                // remove("null") drops the first placeholder, which is the one at index, so the
                // add below puts the new path back at the same index.
                this.selectedPaths.remove("null");
                slot = index + 1;
                ++this.selectedCount;
                this.selectedPaths.add(index, path);
            } else {
                this.selectedPaths.add(path);
                ++this.selectedCount;
                slot = this.selectedCount;
            }
            this.selections.add(new com.alderen.cleaner.media.audio.AudioSelection(this, this.currentPath, slot));
        } else if (mode == 0) {
            // Finds the selection entry for the tapped file and uses its slot to pick which
            // selectedPaths entry to replace.
            for (int j = 0; j < this.selections.size(); ++j) {
                if (this.currentPath.equalsIgnoreCase(this.selections.get(j).path)) {
                    this.selectedIndex = this.selections.get(j).position;
                    path = this.selectedPaths.get(this.selectedIndex - 1);
                    this.selections.remove(j);
                    break;
                }
            }
            --this.selectedCount;
            this.selectedPaths.remove(path);
            // The "null" placeholder keeps later entries at their slots, so the slot numbers held
            // in selections stay valid.
            this.selectedPaths.add(this.selectedIndex - 1, "null");
        }
        // When the last item is removed, the placeholders are dropped and both menu items are
        // hidden.
        if (this.selectedCount == 0) {
            GalleryAudioActivity.selectionMenuItem.setVisible(false);
            GalleryAudioActivity.selectionActionMenuItem.setVisible(false);
            this.selectedPaths.clear();
            this.selectionMode = false;
            return;
        }
        GalleryAudioActivity.selectionMenuItem.setVisible(true);
        GalleryAudioActivity.selectionActionMenuItem.setVisible(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.appTitle = this.getResources().getString(R.string.app_name);
        // Views are looked up here, before refreshAudioList, because refreshAudioList sets their
        // visibility.
        this.recyclerView = rootView.findViewById(R.id.my_recycler_view_allvideos);
        this.emptyView = rootView.findViewById(R.id.lyout_novideo);
        // A new list on each resume; together with the new adapter below, this drops any selection
        // made before the pause.
        this.selections = new ArrayList<com.alderen.cleaner.media.audio.AudioSelection>();
        this.recyclerView.setHasFixedSize(true);
        // The listener removes itself after one layout, so each resume adds it once and it sets
        // the column count once.
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GridColumnListener(this));
        this.refreshAudioList();
        this.adapter = new AudioAdapter(this.getActivity(), this.buildAudioItems(), this);
        this.recyclerView.setAdapter(this.adapter);
    }
}
