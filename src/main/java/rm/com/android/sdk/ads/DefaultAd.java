/*
 * Declares DefaultAd as a VideoCreative subtype with no members of its own.
 */
package rm.com.android.sdk.ads;

public final class DefaultAd extends VideoCreative {
}
