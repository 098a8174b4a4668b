// Stand-in for Audience Network's AdError.
package com.facebook.ads;

public final class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }

    public int getErrorCode() {
        return code;
    }
}
