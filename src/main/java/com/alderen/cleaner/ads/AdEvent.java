package com.alderen.cleaner.ads;

/**
 * One ad outcome, reported through the analytics class's sendAdEvent. errorCode is 0
 * unless the network gave one.
 */
public final class AdEvent {
    public final AdSource source;
    public final AdType type;
    public final AdStatus status;
    public final int errorCode;
    public final String placementId;

    public AdEvent(AdSource source, AdType type, AdStatus status, String placementId) {
        this(source, type, status, 0, placementId);
    }

    public AdEvent(AdSource source, AdType type, AdStatus status, int errorCode, String placementId) {
        this.source = source;
        this.type = type;
        this.status = status;
        this.errorCode = errorCode;
        this.placementId = placementId;
    }
}
