/*
 * The gallery grid uses this holder for images and documents alike, storing each file's absolute
 * path. A caller may set name to null, as that grid does for images, so getName can return null
 * even though the constructor starts it empty.
 */
package com.alderen.cleaner.media.model;

import java.io.Serializable;

/**
 * Starts with an empty path and name, unselected, and date 0. Only path, name and date have
 * setters here.
 */
public final class AudioFile implements Serializable {
    private String path;
    private String name;
    private boolean selected;
    private long date;

    public AudioFile() {
        this.path = "";
        this.name = "";
        this.selected = false;
        this.date = 0;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final void setDate(final long date) {
        this.date = date;
    }

    public final void setPath(final String path) {
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getName() {
        return this.name;
    }
}
