/*
 * When its animator ends, hides the halo without freeing its layout space and restores its scale
 * to 1, so the next use starts at normal size.
 */
package com.alderen.cleaner.device.ram;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HaloResetListener extends AnimatorListenerAdapter {

    private BoosterService2 service;

    HaloResetListener(BoosterService2 service) {
        this.service = service;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        service.haloView.setVisibility(View.INVISIBLE);
        service.haloView.setScaleX(1f);
        service.haloView.setScaleY(1f);
    }
}
