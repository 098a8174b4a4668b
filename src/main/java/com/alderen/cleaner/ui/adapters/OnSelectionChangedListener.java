/*
 * No-argument callback signalling that a selection changed, carrying no data about what changed.
 */
package com.alderen.cleaner.ui.adapters;

public interface OnSelectionChangedListener {
    void onSelectionChanged();
}
