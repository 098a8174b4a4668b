/*
 * Works directly on CleanCacheService2's package-private state. animating allows one drop at a
 * time, apps is consumed from its end, remaining counts down, and exitAnimator is kept on the
 * service. The next App-info screen opens only when the drop has ended, so no new report can start
 * while an icon is still falling.
 */
package com.alderen.cleaner.device.storage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The per-app step: the accessibility service reports an app's cache cleared, its icon drops into
 * the vortex and the next app's App-info screen opens; after the last app the vortex fades out and
 * the callback shows the result.
 */
final class CleanCacheAnimationStartReceiver extends BroadcastReceiver {

    private final CleanCacheService2 service;

    CleanCacheAnimationStartReceiver(CleanCacheService2 service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A report that arrives while an icon is still dropping is ignored rather than queued.
        if (service.animating) {
            return;
        }
        service.animating = true;
        // hasCleaned is set as soon as the first report arrives, before any animation ends.
        service.hasCleaned = true;
        Animator drop = service.createIconDropAnimator();
        drop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                service.animating = false;
                // Removes the app just cleaned, which is the last element because apps are taken
                // from the end of the list.
                service.apps.remove(service.apps.size() - 1);
                service.remaining--;
                if (!service.apps.isEmpty()) {
                    service.showApp();
                    service.openAppInfo();
                    return;
                }
                service.imgApps.setVisibility(View.GONE);
                service.exitAnimator = service.createVortexAnimator(true);
                service.exitAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // cleaning is set before the callback runs, so it is already true by the
                        // time onCleanFinished is called.
                        service.cleaning = true;
                        service.callback.onCleanFinished();
                        service.stopSelf();
                    }
                });
                service.exitAnimator.start();
            }
        });
        drop.start();
    }
}
