/*
 * Carries a junk-scan find through Android parcels and through sets and maps keyed by its path.
 * The parcel constructor reads the fields in the same order that writeToParcel writes them, so the
 * two must change together.
 */
package com.alderen.cleaner.cache.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One find of the junk scan: a file or folder, its JunkType and its size in bytes. A new
 * item starts selected, so a clean takes every find the user leaves checked. Two items are equal
 * when they name the same path.
 */
public class JunkItem implements Parcelable {
    public String path;
    public int type;
    public long size;
    public boolean selected = true;

    public JunkItem(String path, int type, long size) {
        this.path = path;
        this.type = type;
        this.size = size;
    }

    protected JunkItem(Parcel in) {
        path = in.readString();
        type = in.readInt();
        size = in.readLong();
        // Any nonzero byte reads as selected, although writeToParcel only ever writes 0 or 1.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(type);
        dest.writeLong(size);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JunkItem> CREATOR = new Creator<JunkItem>() {
        @Override
        public JunkItem createFromParcel(Parcel in) {
            return new JunkItem(in);
        }

        @Override
        public JunkItem[] newArray(int size) {
            return new JunkItem[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // An item with a null path equals nothing, not even itself, so it never matches in a list
        // or set lookup; its hash of 0 stays consistent with that.
        return o instanceof JunkItem && path != null && path.equals(((JunkItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
