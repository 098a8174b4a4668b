package com.alderen.cleaner.ui.activity;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.alderen.cleaner.ads.RewardedAdCallback;

/**
 * Every ad outcome except a null load calls hideAdPopup. startVpn runs on close only after a reward set
 * unusedFlag.
 */
final class RewardAdCallback implements RewardedAdCallback {
    private MyVpnActivity activity;

    RewardAdCallback(MyVpnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        MyVpnActivity.hideAdPopup(activity);
        if (activity.unusedFlag) {
            MyVpnActivity.startVpn(activity);
            // Cleared after one show, so each reward leads to at most one startVpn.
            activity.unusedFlag = false;
        }
    }

    @Override
    public void onRewardEarned() {
        activity.unusedFlag = true;
    }

    @Override
    public void onAdLoaded(RewardedVideoAd rewardedAd) {
        // A null ad is ignored and no reload is requested.
        if (rewardedAd != null) {
            activity.rewardedAd = rewardedAd;
            MyVpnActivity.hideAdPopup(activity);
        }
    }

    @Override
    public void onAdFailed() {
        MyVpnActivity.hideAdPopup(activity);
    }
}
