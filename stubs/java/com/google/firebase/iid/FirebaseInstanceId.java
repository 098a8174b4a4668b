// Stand-in for Firebase's FirebaseInstanceId (push service, not rebuilt): no push token on this host.
package com.google.firebase.iid;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * This is always null here, where the SDK returns null only until a token has been generated.
     */
    public String getToken() {
        return null;
    }
}
