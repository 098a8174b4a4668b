/*
 * Runs when the halo animator started by AnimationStartReceiver ends: it marks one app as handled,
 * then either closes the run with a vortex fade or starts a pulse for the next app.
 */
package com.alderen.cleaner.device.ram;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class AppIconAnimationListener extends AnimatorListenerAdapter {

    final AnimationStartReceiver receiver;

    AppIconAnimationListener(AnimationStartReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The app list is consumed from its end, so the app just handled is always the last entry:
        // with 3 apps, one end leaves 2 and remaining drops by one.
        --receiver.service.remaining;
        receiver.service.apps.remove(receiver.service.apps.size() - 1);

        // After the last app, the reverse vortex fade hides the icon and hands over to
        // ForceStopAnimationListener; otherwise a pulse shows the new last entry.
        if (receiver.service.apps.isEmpty()) {
            receiver.service.fadeInAnimator = receiver.service.createVortexFadeAnimator(true);
            receiver.service.fadeInAnimator.addListener(new ForceStopAnimationListener(this));
            receiver.service.imgApps.setVisibility(View.GONE);
            receiver.service.fadeInAnimator.start();
        } else {
            receiver.service.pulseAnimator = receiver.service.createPulseAnimator();
            receiver.service.pulseAnimator.addListener(new AppIconUpdateListener(this));
            receiver.service.pulseAnimator.start();
        }
    }
}
