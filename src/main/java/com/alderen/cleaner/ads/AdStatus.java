package com.alderen.cleaner.ads;

/** What happened to the ad an AdEvent is about. */
public enum AdStatus {
    CLICKED, IMPRESSION, LOADED, FAILED
}
