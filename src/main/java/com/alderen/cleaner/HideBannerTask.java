package com.alderen.cleaner;

import android.view.View;

final class HideBannerTask implements Runnable {

    private GameLauncher activity;

    HideBannerTask(GameLauncher activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.bannerAdView.setVisibility(View.GONE);
    }

}
