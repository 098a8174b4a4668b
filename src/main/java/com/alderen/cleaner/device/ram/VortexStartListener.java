/*
 * Brackets an animator on BoosterService2. When it starts, the blade layout, blades, their
 * background and the halo become visible. When it ends, the app icon appears and new scale and
 * pulse animators start.
 */
package com.alderen.cleaner.device.ram;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class VortexStartListener extends AnimatorListenerAdapter {

    private BoosterService2 service;

    VortexStartListener(BoosterService2 service) {
        this.service = service;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        service.bladeLayout.setVisibility(View.VISIBLE);
        service.bladesView.setVisibility(View.VISIBLE);
        service.bladesBackground.setVisibility(View.VISIBLE);
        service.haloView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        service.imgApps.setVisibility(View.VISIBLE);
        // Both animators are stored on the service, where ForceStopAnimationListener later clears
        // scaleAnimator.
        service.scaleAnimator = service.createScaleAnimator();
        service.scaleAnimator.start();
        service.pulseAnimator = service.createPulseAnimator();
        service.pulseAnimator.start();
    }
}
