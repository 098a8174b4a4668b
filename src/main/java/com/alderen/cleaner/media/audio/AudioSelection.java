package com.alderen.cleaner.media.audio;

/**
 * position is a 1-based slot in AudioFragment.selectedPaths; index with position - 1.
 */
final class AudioSelection {
    private AudioFragment fragment2;
    String path;
    int position;

    public AudioSelection(final AudioFragment fragment, final String path, final int position) {
        fragment2 = fragment;
        this.path = path;
        this.position = position;
    }
}
