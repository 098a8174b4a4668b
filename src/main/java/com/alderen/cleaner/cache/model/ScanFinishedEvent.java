package com.alderen.cleaner.cache.model;

/**
 * Posted once a scan has gone through everything it looks at.
 */
public class ScanFinishedEvent {
}
