// Stand-in for Audience Network's AdError (com.facebook.ads.g as the app calls it).
package com.facebook.ads;

public final class g {
    private final int code;
    private final String message;

    public g(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** getErrorMessage */
    public String a() {
        return message;
    }

    /** getErrorCode */
    public int b() {
        return code;
    }
}
