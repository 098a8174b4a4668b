/*
 * Keeps pending ads by key in a static map that a lazily built singleton creates. take returns the
 * ad for a key and removes it, so getInstance must run before take.
 */
package rm.com.android.sdk.network;

import java.util.HashMap;

import rm.com.android.sdk.PendingAd;

public class PendingAdStore {
    private static volatile PendingAdStore instance;
    private static HashMap<String, PendingAd> pendingAds;

    private PendingAdStore() {
        pendingAds = new HashMap<>();
    }

    public static PendingAdStore getInstance() {
        if (instance == null) {
            synchronized (PendingAdStore.class) {
                if (instance == null) {
                    instance = new PendingAdStore();
                }
            }
        }
        return instance;
    }

    public static PendingAd take(String key) {
        PendingAd pendingAd = pendingAds.get(key);
        pendingAds.remove(key);
        return pendingAd;
    }
}
