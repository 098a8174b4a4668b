package com.alderen.cleaner.ads;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Outcome of AdManager.loadRewarded. onAdClosed comes when the shown video is closed, after
 * onRewardEarned.
 */
public interface RewardedAdCallback {
    void onAdClosed();

    void onRewardEarned();

    void onAdLoaded(RewardedVideoAd rewardedAd);

    void onAdFailed();
}
