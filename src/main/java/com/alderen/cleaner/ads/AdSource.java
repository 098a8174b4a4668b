package com.alderen.cleaner.ads;

/** The ad network an AdEvent comes from. */
public enum AdSource {
    ADMOB, FB
}
