/*
 * Pairs a selected file's path with its 1-based slot in AudioFragment.selectedPaths;
 * updateSelection uses it to find which entry to replace on deselection.
 */
package com.alderen.cleaner.media.audio;

final class AudioSelection {
    private AudioFragment fragment;
    String path;
    int position;

    public AudioSelection(final AudioFragment fragment, final String path, final int position) {
        this.fragment = fragment;
        this.path = path;
        this.position = position;
    }
}
