/*
 * Keeps one-shot ads per ad type in static maps keyed by string, and take hands an entry out and
 * removes it, so each stored ad is taken at most once. Interstitial and native ads also have a
 * fallback map, which take reads only when the primary map has nothing for the key. getInstance
 * must run before take or the has methods, because the maps are created only by the constructor
 * and stay null until then.
 */
package rm.com.android.sdk.network;

import java.util.HashMap;

import rm.com.android.sdk.AdType;
import rm.com.android.sdk.ads.BaseAd;
import rm.com.android.sdk.ads.CachedAd;
import rm.com.android.sdk.ads.DefaultAd;
import rm.com.android.sdk.ads.VideoCreative;

public class AdCache {
    private static AdCache instance;
    /**
     * Banner, link and native maps hold Object values that take casts to BaseAd, so a stored value
     * of another type fails there with ClassCastException.
     */
    private static HashMap<String, Object> bannerAds;
    private static HashMap<String, CachedAd> interstitialAds;
    private static HashMap<String, VideoCreative> interstitialFallback;
    private static HashMap<String, Object> linkAds;
    private static HashMap<String, Object> nativeAds;
    private static HashMap<String, Object> nativeFallback;
    private static HashMap<String, DefaultAd> rewardedVideoAds;

    private AdCache() {
        bannerAds = new HashMap<>();
        interstitialAds = new HashMap<>();
        nativeAds = new HashMap<>();
        nativeFallback = new HashMap<>();
        linkAds = new HashMap<>();
        interstitialFallback = new HashMap<>();
        rewardedVideoAds = new HashMap<>();
    }

    public static AdCache getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for a missing key or an ad type with no case here. Example: with key k in both
     * interstitialAds and interstitialFallback, the first take returns the primary ad and leaves
     * the fallback entry in place, so a second take for k returns the fallback.
     */
    public static BaseAd take(AdType adType, String key) {
        switch (adType) {
            case BANNER:
                BaseAd bannerAd = (BaseAd) bannerAds.get(key);
                bannerAds.remove(key);
                return bannerAd;
            case INTERSTITIAL:
                BaseAd interstitialAd = interstitialAds.get(key);
                if (interstitialAd == null) {
                    interstitialAd = interstitialFallback.get(key);
                    interstitialFallback.remove(key);
                }
                interstitialAds.remove(key);
                return interstitialAd;
            case REWARDED_VIDEO:
                BaseAd rewardedVideoAd = rewardedVideoAds.get(key);
                rewardedVideoAds.remove(key);
                return rewardedVideoAd;
            case LINK:
                BaseAd linkAd = (BaseAd) linkAds.get(key);
                linkAds.remove(key);
                return linkAd;
            case NATIVE:
                BaseAd nativeAd = (BaseAd) nativeAds.get(key);
                if (nativeAd == null) {
                    nativeAd = (BaseAd) nativeFallback.get(key);
                    nativeFallback.remove(key);
                }
                nativeAds.remove(key);
                return nativeAd;
            default:
                return null;
        }
    }

    /**
     * containsKey is also true when the key maps to null, and take then falls through to the
     * fallback map.
     */
    public static boolean hasInterstitial(String key) {
        return interstitialAds.containsKey(key);
    }

    public static boolean hasInterstitialFallback(String key) {
        return interstitialFallback.containsKey(key);
    }
}
