// Stand-in for Facebook Audience Network's AdSettings.
package com.facebook.ads;

public final class AdSettings {
    /**
     * Does nothing, whereas Audience Network would mark that device for test ads.
     */
    public static void addTestDevice(String testDeviceHash) {
    }
}
