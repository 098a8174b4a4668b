/*
 * Ends a boost run when the closing vortex fade finishes. It clears the scale animator, broadcasts
 * the force-stop action, tells the service's listener it is ready, removes the overlay and stops
 * the service.
 */
package com.alderen.cleaner.device.ram;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

final class ForceStopAnimationListener extends AnimatorListenerAdapter {

    private AppIconAnimationListener listener;

    ForceStopAnimationListener(AppIconAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        listener.receiver.service.scaleAnimator = null;
        BoosterService2 service = listener.receiver.service;
        // This uses the same action, key and false value as the broadcast from
        // StopBoosterClickListener.
        service.sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_FORCE_STOP")
                .putExtra("com.boosterandcleaner.elf.magicFORCE_STOP", false)
        );

        listener.receiver.service.listener.onReady();

        listener.receiver.service.removeViewWithCallback(true);
        listener.receiver.service.stopSelf();

    }
}
