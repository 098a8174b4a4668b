/*
 * Base adapter that tracks which positions are selected. AudioAdapter reads isSelected when
 * binding, and AudioFragment calls toggleSelection before updating its own path lists.
 */
package com.alderen.cleaner.media.audio;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final String TAG;
    /**
     * Only true values are stored, since deselection deletes the key, so size() equals the number
     * of selected positions. Positions are plain indices and are not shifted if the list changes.
     */
    private SparseBooleanArray selectedPositions;

    static {
        TAG = SelectableAdapter.class.getSimpleName();
    }

    public SelectableAdapter() {
        this.selectedPositions = new SparseBooleanArray();
    }

    public final boolean isSelected(final int n) {
        // Copies the keys into a list and searches it, so each call takes time proportional to the
        // number of selected items.
        return this.getSelectedPositions().contains(n);
    }

    public final void toggleSelection(final int n) {
        // notifyItemChanged below makes the cell rebind, so the overlay shows the new state.
        if (this.selectedPositions.get(n, false)) {
            this.selectedPositions.delete(n);
        } else {
            this.selectedPositions.put(n, true);
        }
        this.notifyItemChanged(n);
    }

    public final int getSelectedCount() {
        return this.selectedPositions.size();
    }

    private List<Integer> getSelectedPositions() {
        final ArrayList<Integer> list = new ArrayList<Integer>(this.selectedPositions.size());
        int n = 0;
        while (true) {
            // The key at index i is copied and then n = i + 1 feeds the update i = n, so each
            // stored key is added once.
            for (int i = n; i < this.selectedPositions.size(); i = n) {
                list.add(this.selectedPositions.keyAt(i));
                n = i + 1;
            }
            return list;
        }
    }
}
