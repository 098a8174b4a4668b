package com.alderen.cleaner;

import android.view.View;

final class ShowBannerTask implements Runnable {

    private GameLauncher activity;

    ShowBannerTask(GameLauncher activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.bannerAdView.setVisibility(View.VISIBLE);


    }

}
