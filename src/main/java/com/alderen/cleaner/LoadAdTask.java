package com.alderen.cleaner;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;

final class LoadAdTask implements Runnable {

    private GameLauncher activity;

    LoadAdTask(GameLauncher activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        c_2 adRequest = new d_2()
                .a();
        activity.interstitialAd.a(adRequest);
    }

}
