/*
 * Carries one app's measurements through parcels and keyed collections. The parcel constructor
 * must read fields in the order writeToParcel writes them: package, name, cache, data, then
 * selected.
 */
package com.alderen.cleaner.device.storage;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One installed app with the size of its data and cache. Two entries are equal when they name the
 * same package.
 */
public class PackageCacheInfo implements Parcelable {
    public String packageName;
    /**
     * appName starts empty rather than null, but a null name that was parcelled comes back null.
     */
    public String appName = "";
    public long cacheSize;
    public long dataSize;
    public boolean selected;
    /** The app's icon, for the screens that show it; not parcelled. */
    public transient Drawable icon;

    public PackageCacheInfo() {
    }

    /**
     * The icon is not read here, so an entry rebuilt from a parcel has a null icon.
     */
    protected PackageCacheInfo(Parcel in) {
        packageName = in.readString();
        appName = in.readString();
        cacheSize = in.readLong();
        dataSize = in.readLong();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeLong(cacheSize);
        dest.writeLong(dataSize);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PackageCacheInfo> CREATOR = new Creator<PackageCacheInfo>() {
        @Override
        public PackageCacheInfo createFromParcel(Parcel in) {
            return new PackageCacheInfo(in);
        }

        @Override
        public PackageCacheInfo[] newArray(int size) {
            return new PackageCacheInfo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Compares package names only, so two measurements of one app are equal whatever their
        // sizes, and an entry with a null package name equals nothing.
        return o instanceof PackageCacheInfo && packageName != null
                && packageName.equals(((PackageCacheInfo) o).packageName);
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }
}
