/*
 * Gives the junk types as plain int constants rather than an enum, so any int can reach a type
 * field. Each call to values() builds a new array, which the caller may change freely.
 */
package com.alderen.cleaner.cache.model;

/**
 * The junk types of a JunkItem, 1-based: a type less one indexes the switch maps
 * (ActionIndexMap), which name the first four types FIRST to FOURTH.
 */
public final class JunkType {
    public static final int APK_FILE = 1;
    public static final int EMPTY_FOLDER = 2;
    public static final int LOG_FILE = 3;
    public static final int AD_CACHE = 4;
    public static final int TEMPORARY_FOLDER = 5;

    /**
     * Only the first four types get these aliases; TEMPORARY_FOLDER has none.
     */
    public static final int FIRST = APK_FILE;
    public static final int SECOND = EMPTY_FOLDER;
    public static final int THIRD = LOG_FILE;
    public static final int FOURTH = AD_CACHE;

    private JunkType() {
    }

    public static int[] values() {
        return new int[]{APK_FILE, EMPTY_FOLDER, LOG_FILE, AD_CACHE, TEMPORARY_FOLDER};
    }
}
