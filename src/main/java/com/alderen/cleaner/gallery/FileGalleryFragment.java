/*
 * Builds a three-column grid of one folder's files from the fragment's arguments. The viewer
 * classes list the files, each file becomes an AudioFile holding its absolute path, and
 * VideoGridAdapter shows them. A tap starts ShowImages or ShowDp with the tapped position and the
 * folder. The grid and the viewer must therefore list the same files in the same order, or the
 * position points at the wrong file.
 */
package com.alderen.cleaner.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alderen.cleaner.media.model.AudioFile;
import com.alderen.cleaner.ui.activity.ShowDp;
import com.alderen.cleaner.ui.activity.ShowImages;
import com.boosterandcleaner.elf.magic.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the images or the documents of one folder in a grid, as their viewer (ShowImages, ShowDp)
 * lists them; a tap opens the viewer on that file.
 */
public final class FileGalleryFragment extends Fragment implements ItemClickListener {
    private String dir;
    private boolean documents;

    /**
     * The arguments go into a Bundle so they survive the fragment being recreated; onCreateView
     * reads them back from there.
     */
    public static FileGalleryFragment newInstance(String dir, boolean documents) {
        FileGalleryFragment fragment = new FileGalleryFragment();
        Bundle args = new Bundle();
        args.putString("dir", dir);
        args.putBoolean("documents", documents);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.video_download, container, false);
        // Requires the arguments that newInstance sets; the other fields are filled from them
        // here.
        dir = getArguments().getString("dir");
        documents = getArguments().getBoolean("documents");
        // ShowImages returns an array and ShowDp a list, so the array is wrapped to give one List
        // type.
        List<File> files = documents ? ShowDp.listDocuments(dir) : Arrays.asList(ShowImages.listImages(dir));
        ArrayList<AudioFile> items = new ArrayList<>();
        for (File file : files) {
            AudioFile item = new AudioFile();
            item.setPath(file.getAbsolutePath());
            // only a document's cell shows its name
            item.setName(documents ? file.getName() : null);
            items.add(item);
        }
        RecyclerView recyclerView = root.findViewById(R.id.my_recycler_view_allvideos);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new VideoGridAdapter(getActivity(), items, this, false));
        // An empty folder shows the no-files layout instead of an empty grid.
        root.findViewById(R.id.lyout_novideo).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        return root;
    }

    @Override
    public void onItemClick(int position) {
        // documents picks the viewer in the same way it picked the listing, so the position
        // indexes the list it came from.
        Intent intent = new Intent(getActivity(), documents ? ShowDp.class : ShowImages.class);
        intent.putExtra("pos", position);
        intent.putExtra("dir", dir);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }
}
