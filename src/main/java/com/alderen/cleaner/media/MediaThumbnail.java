/*
 * Mutable holder for one media item's name, thumbnail bitmap, date and selection flag, filled
 * through setters; a new instance starts with an empty name, no bitmap, unselected and date 0.
 */
package com.alderen.cleaner.media;

import android.graphics.Bitmap;

import java.io.Serializable;

public final class MediaThumbnail implements Serializable {
    private String name;
    private boolean selected;
    private Bitmap thumbnail;
    private long date;

    public MediaThumbnail() {
        this.name = "";
        this.selected = false;
        this.date = 0;
    }

    public final void setThumbnail(final Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setDate(final long date) {
        this.date = date;
    }

    public final void setName(final String name) {
        this.name = name;
    }
}
