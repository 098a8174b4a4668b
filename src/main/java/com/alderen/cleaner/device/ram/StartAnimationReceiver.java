/*
 * When a broadcast reaches it, plays the service's fade animation on the overlay view and attaches
 * a StartAnimationListener to that animation.
 */
package com.alderen.cleaner.device.ram;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class StartAnimationReceiver extends BroadcastReceiver {

    final BoosterService boosterService;

    StartAnimationReceiver(BoosterService boosterService) {
        this.boosterService = boosterService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boosterService.overlayView.startAnimation(boosterService.fadeAnimation);
        // The listener is set just after the start call, but a view animation only begins on a
        // later draw, so its callbacks still arrive.
        boosterService.fadeAnimation.setAnimationListener(new StartAnimationListener(this));
    }
}
