/*
 * Adds a set of selected positions to a RecyclerView adapter. Toggling a position flips its
 * membership and asks the adapter to rebind that item, so subclasses can draw the selection.
 */
package com.alderen.cleaner.gallery;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
	
	static {
		SelectableAdapter.class.getSimpleName();
	}


    /**
     * Only selected positions are kept as keys, because deselecting deletes the entry, so the
     * array's size is the selected count.
     */
    private SparseBooleanArray selectedItems;

    
    public SelectableAdapter() {
    	super();
        selectedItems = new SparseBooleanArray();
    }


    public final boolean isSelected(int position) {
    	List<Integer> selection = new ArrayList<Integer>(selectedItems.size());
    	for (int i = 0; i < selectedItems.size(); i++) {
    		selection.add(selectedItems.keyAt(i));
    	}
    	return selection.contains(position);
    }


    public final void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }


    public final int getSelectedCount() {
        return selectedItems.size();
    }


}
