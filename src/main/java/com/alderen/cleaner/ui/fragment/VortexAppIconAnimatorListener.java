/*
 * Per-app listener for the vortex clean screen. When its animation starts, it shows that app's
 * icon, transparent at first, a "Freeing Up n/total" counter and the total size. The counter is
 * indexOf plus one, so the first app reads 1/5 in a list of five, and an app missing from the list
 * reads 0/5. When the animation ends, it resets the icon's vertical offset.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alderen.cleaner.device.storage.PackageCacheInfo;
import com.alderen.cleaner.util.StorageUtils;

final class VortexAppIconAnimatorListener extends AnimatorListenerAdapter {

    private VortexAnimationsFragment fragment;
    private PackageCacheInfo cacheInfo;

    VortexAppIconAnimatorListener(VortexAnimationsFragment fragment, PackageCacheInfo info) {
        this.fragment = fragment;
        this.cacheInfo = info;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Alpha is zeroed before the view turns visible, so showing it does not flash the icon at
        // full opacity.
        fragment.imgApps.setAlpha(0f);
        fragment.imgApps.setVisibility(View.VISIBLE);

        Drawable icon;

        try {
            icon = fragment.imgApps.getContext().getPackageManager().getApplicationIcon(cacheInfo.packageName);
            fragment.imgApps.setImageDrawable(icon);

        } catch (PackageManager.NameNotFoundException e) {
            // An unknown or uninstalled package falls back to the platform's default app icon.
            fragment.imgApps.setImageResource(android.R.mipmap.sym_def_app_icon);
        }

        // Show position of the current app out of all apps
        fragment.tvAppCount.setText("Freeing Up " + (1 + fragment.apps.indexOf(cacheInfo)) + "/" + fragment.apps.size());

        // Show formatted total size
        if (fragment.totalSize == 0) {
            // A zero total leaves the label empty instead of formatting zero.
            fragment.tvAppsTotalSize.setText("");
        } else {
            fragment.tvAppsTotalSize.setText(StorageUtils.formatSize(fragment.totalSize, 1, ""));
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Remove translation
        fragment.imgApps.setTranslationY(0);
    }
}
