package rm.com.android.sdk.ads;

/**
 * Stored by AdCache for interstitials and returned from take() before any fallback.
 */
public final class CachedAd extends BaseAd {
    /**
     * Returns the inherited content as is; unlike Throttle, nothing is consumed.
     */
    public final String tryAcquire() {
        return this.content;
    }
}
