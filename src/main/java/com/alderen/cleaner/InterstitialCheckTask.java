package com.alderen.cleaner;

final class InterstitialCheckTask implements Runnable {

    private GameLauncher activity;


    InterstitialCheckTask(GameLauncher activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }

}
