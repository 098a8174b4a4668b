/*
 * Keeps two size labels in step with a junk adapter's selection. Each change writes the adapter's
 * own total into the passed text view and the fragment-wide total into the fragment's
 * selected-size label.
 */
package com.alderen.cleaner.ui.fragment;

import android.widget.TextView;

import com.alderen.cleaner.ui.adapters.JunkAdapter;
import com.alderen.cleaner.ui.adapters.OnSelectionChangedListener;
import com.alderen.cleaner.util.StorageUtils;

final class JunkSizeUpdateCallback implements OnSelectionChangedListener {
    private JunkFragment fragment;
    private TextView textView;
    private JunkAdapter adapter;

    JunkSizeUpdateCallback(JunkFragment fragment, TextView textView, JunkAdapter adapter) {
        this.fragment = fragment;
        this.textView = textView;
        this.adapter = adapter;
    }

    @Override
    public final void onSelectionChanged() {
        textView.setText(StorageUtils.formatSize(adapter.totalSize, 1, ""));
        // getTotalSize spans the whole fragment, so this label can differ from the adapter's total
        // above.
        fragment.tvSelectedSize.setText(StorageUtils.formatSize(fragment.getTotalSize(), 1, " "));
    }
}
