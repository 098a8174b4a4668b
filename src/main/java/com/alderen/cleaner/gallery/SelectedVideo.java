/*
 * Pairs a selected video's path with its 1-based slot in VideoGalleryFragment's selectedPaths
 * list.
 */
package com.alderen.cleaner.gallery;

final class SelectedVideo {
    int position;
    String path;
    private VideoGalleryFragment fragment;


    public SelectedVideo(VideoGalleryFragment f, String path, int position) {
        this.fragment = f;
        this.path = path;
        this.position = position;
    }


}
