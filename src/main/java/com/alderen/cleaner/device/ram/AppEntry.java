/*
 * Holds one app to act on: its package name, a position and a byte size that is set later. Two
 * entries count as equal when their package names match.
 */
package com.alderen.cleaner.device.ram;

public final class AppEntry
{
    private int index;

    private String packageName;

    /**
     * Stays 0 until setSize is called.
     */
    private long size = 0L;

    public AppEntry() {
    }

    public AppEntry(int index, String packageName) {
        this.index = index;
        this.packageName = packageName;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only packageName is compared, so index and size play no part. Throws
        // NullPointerException if this entry's packageName is null.
        return obj instanceof AppEntry && this.packageName.equals(((AppEntry)obj).packageName);
    }
}
