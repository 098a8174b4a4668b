package com.alderen.cleaner.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alderen.cleaner.util.PreferenceStore;
import com.facebook.ads.NativeAd;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import android.support.asynclayoutinflater.R;

/**
 * Loads the app's ads from the ad networks; one instance per process. Each outcome is logged
 * through the analytics class's sendAdEvent.
 */
public final class AdManager {
    private static AdManager instance;
    private final Context context;

    private AdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * Loads a Facebook native ad for the slot the server gave; the callback gets it once loaded.
     */
    public void loadNative(final NativeAdCallback callback) {
        final NativeAd nativeAd = new NativeAd(context, PreferenceStore.getFbSlot(context));
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(AdError error) {
                log(AdSource.FB, AdType.NATIVE, AdStatus.FAILED, error.getErrorCode(), nativeAd.getPlacementId());
                callback.onLoadFailed();
            }

            @Override
            public void onAdLoaded() {
                log(AdSource.FB, AdType.NATIVE, AdStatus.LOADED, 0, nativeAd.getPlacementId());
                callback.onLoaded(nativeAd);
            }

            @Override
            public void onAdClicked() {
                log(AdSource.FB, AdType.NATIVE, AdStatus.CLICKED, 0, nativeAd.getPlacementId());
            }

            @Override
            public void onLoggingImpression() {
                log(AdSource.FB, AdType.NATIVE, AdStatus.IMPRESSION, 0, nativeAd.getPlacementId());
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Loads an AdMob interstitial; the callback gets it once loaded (and shows it), then hears when
     * it is closed.
     */
    public void loadInterstitial(final InterstitialAdCallback callback) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(com.boosterandcleaner.elf.magic.R.string.admob_inter));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                log(AdSource.ADMOB, AdType.INTER, AdStatus.LOADED, 0, interstitialAd.getAdUnitId());
                callback.onAdLoaded(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                log(AdSource.ADMOB, AdType.INTER, AdStatus.FAILED, errorCode, interstitialAd.getAdUnitId());
                callback.onAdFailed();
            }

            @Override
            public void onAdClosed() {
                callback.onAdClosed();
            }

            @Override
            public void onAdClicked() {
                log(AdSource.ADMOB, AdType.INTER, AdStatus.CLICKED, 0, interstitialAd.getAdUnitId());
            }

            @Override
            public void onAdImpression() {
                log(AdSource.ADMOB, AdType.INTER, AdStatus.IMPRESSION, 0, interstitialAd.getAdUnitId());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an AdMob rewarded video. The callback hears onAdClosed when the shown video is closed,
     * so a reward earned while it played has already been reported by then.
     */
    public void loadRewarded(final RewardedAdCallback callback) {
        final RewardedVideoAd rewardedAd = new RewardedVideoAd(context);
        final String adUnitId = context.getString(com.boosterandcleaner.elf.magic.R.string.admob_rewarded);
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                log(AdSource.ADMOB, AdType.REWARDED, AdStatus.LOADED, 0, adUnitId);
                callback.onAdLoaded(rewardedAd);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                log(AdSource.ADMOB, AdType.REWARDED, AdStatus.FAILED, errorCode, adUnitId);
                callback.onAdFailed();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                log(AdSource.ADMOB, AdType.REWARDED, AdStatus.IMPRESSION, 0, adUnitId);
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewarded() {
                callback.onRewardEarned();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                callback.onAdClosed();
            }
        });
        rewardedAd.loadAd(adUnitId, new AdRequest.Builder().build());
    }

    /**
     * Puts an AdMob banner of the given size into the container and shows the container once
     * the banner has loaded.
     */
    public void loadBannerWithSize(final ViewGroup container, AdSize size) {
        AdView adView = new AdView(container.getContext());
        adView.setAdSize(size);
        adView.setAdUnitId(context.getString(com.boosterandcleaner.elf.magic.R.string.admob_banner));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void log(AdSource source, AdType type, AdStatus status, int errorCode, String placementId) {
        R.sendAdEvent(context, new AdEvent(source, type, status, errorCode, placementId));
    }
}
