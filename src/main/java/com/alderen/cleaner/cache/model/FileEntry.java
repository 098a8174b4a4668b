/*
 * Holds a scanned file's name and size in bytes as public final fields, which the constructor sets
 * once.
 */
package com.alderen.cleaner.cache.model;

/**
 * One file found by a scan: its name and its size in bytes.
 */
public class FileEntry {
    public final String name;
    public final long size;

    public FileEntry(String name, long size) {
        this.name = name;
        this.size = size;
    }
}
