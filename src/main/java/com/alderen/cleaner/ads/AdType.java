package com.alderen.cleaner.ads;

/** The kind of ad an AdEvent is about. */
public enum AdType {
    INTER, NATIVE, REWARDED
}
