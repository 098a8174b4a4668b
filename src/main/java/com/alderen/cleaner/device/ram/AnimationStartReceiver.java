/*
 * When a broadcast reaches it, builds a halo animator on the shared BoosterService2, stores it as
 * rotateAnimator and starts it with an AppIconAnimationListener.
 */
package com.alderen.cleaner.device.ram;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class AnimationStartReceiver extends BroadcastReceiver {

    final BoosterService2 service;

    AnimationStartReceiver(BoosterService2 service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Replaces whatever rotateAnimator held, so the listener below is attached only to this
        // new instance.
        service.rotateAnimator = service.createHaloAnimator();
        service.rotateAnimator.addListener(new AppIconAnimationListener(this));
        service.rotateAnimator.start();
    }
}
