package rm.com.android.sdk.ads;

/**
 * Stored by AdCache for interstitials and returned from take() before any fallback.
 */
public final class CachedAd extends BaseAd {
    /**
     * Returns the inherited content as is; nothing is consumed.
     */
    public final String getContent() {
        return this.content;
    }
}
