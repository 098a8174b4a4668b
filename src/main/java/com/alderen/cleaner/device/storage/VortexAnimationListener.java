/*
 * Makes the vortex layout and both of its halves visible at the start of the animation it listens
 * to, so they appear as the fade begins rather than after it.
 */
package com.alderen.cleaner.device.storage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the vortex halves when the entry fade starts.
 */
final class VortexAnimationListener extends AnimatorListenerAdapter {

    private final CleanCacheService2 service;

    VortexAnimationListener(CleanCacheService2 service) {
        this.service = service;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        service.vortexLayout.setVisibility(View.VISIBLE);
        service.vortextTop.setVisibility(View.VISIBLE);
        service.vortexBottom.setVisibility(View.VISIBLE);
    }
}
