// Stand-in for Audience Network's AdError (com.facebook.ads.g as the app calls it).
package com.facebook.ads;

public final class g {
    private final int code;
    private final String message;

    public g(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
