/*
 * An immutable holder: the constructor sets the three values once, and each getter hands back the
 * same object it was given, with no copying or null checks.
 */
package com.alderen.cleaner.web.model;

import android.graphics.drawable.Drawable;

/**
 * One intro card: its picture, title and subtitle.
 */
public class IntroPagerItem {
    private final Drawable drawable;
    private final String title;
    private final String subtitle;

    public IntroPagerItem(Drawable drawable, String title, String subtitle) {
        this.drawable = drawable;
        this.title = title;
        this.subtitle = subtitle;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
