// Stand-in for Google Mobile Ads' RewardedVideoAdListener: ad service, not rebuilt (onRewarded carries no RewardItem).
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewarded();

    void onRewardedVideoAdClosed();
}
