package com.alderen.cleaner.ads;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Outcome of AdManager.loadRewarded. onAdOpened comes when the shown video is closed, after
 * onRewardEarned.
 */
public interface RewardedAdCallback {
    void onAdOpened();

    void onRewardEarned();

    void onAdLoaded(RewardedVideoAd rewardedAd);

    void onAdFailed();
}
