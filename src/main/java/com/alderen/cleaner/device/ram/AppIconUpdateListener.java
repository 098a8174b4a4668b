/*
 * Listens on the pulse animator. At the start it shows the icon of the app now last in the
 * service's list. At the end it updates the progress text and starts the activity that
 * ServiceUtils builds for that package.
 */
package com.alderen.cleaner.device.ram;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.alderen.cleaner.util.ServiceUtils;

final class AppIconUpdateListener extends AnimatorListenerAdapter {

    private AppIconAnimationListener listener;

    AppIconUpdateListener(AppIconAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        try {
            Drawable icon = listener.receiver.service.imgApps.getContext().getPackageManager()
                    .getApplicationIcon(listener.receiver.service.apps.get(listener.receiver.service.apps.size() - 1).getPackageName());
            listener.receiver.service.imgApps.setImageDrawable(icon);

        } catch (PackageManager.NameNotFoundException e) {
            // A package that can no longer be found falls back to the platform default app icon,
            // so the step still completes.
            listener.receiver.service.imgApps.setImageResource(android.R.mipmap.sym_def_app_icon);
        }
        // Makes the icon fully opaque, whatever alpha it was left at.
        listener.receiver.service.imgApps.setAlpha(1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The count is total minus remaining: with total 5 and remaining 3 it reads "Freeing Up
        // 2/5".
        listener.receiver.service.tvAppCount.setText("Freeing Up " + (listener.receiver.service.total - listener.receiver.service.remaining) + "/" + listener.receiver.service.total);
        listener.receiver.service.startActivity(ServiceUtils.createAppSettingsIntent(listener.receiver.service.apps.get(listener.receiver.service.apps.size() - 1).getPackageName()));
    }
}
