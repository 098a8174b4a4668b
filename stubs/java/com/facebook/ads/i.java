// Stand-in for Facebook Audience Network's AdSettings (com.facebook.ads.i as the app calls it).
package com.facebook.ads;

public final class i {
    public static void a(String testDeviceHash) {
    }
}
