package com.alderen.cleaner;

import com.google.android.gms.ads.AdRequest;

final class LoadAdTask implements Runnable {

    private GameLauncher activity;

    LoadAdTask(GameLauncher activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        activity.interstitialAd.loadAd(adRequest);
    }

}
