/*
 * At the start of each per-app animation, shows that app's launcher icon in the fragment's imgApps
 * view at full opacity and refreshes the progress and total-size labels. The icon comes from the
 * PackageManager of imgApps' context, keyed by appInfo.packageName.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.alderen.cleaner.device.storage.PackageCacheInfo;
import com.alderen.cleaner.util.StorageUtils;

final class RazorAppIconLoadListener extends AnimatorListenerAdapter {

    private RazorAnimationsFragment fragment;
    private PackageCacheInfo appInfo;

    RazorAppIconLoadListener(RazorAnimationsFragment fragment, PackageCacheInfo appInfo) {
        this.fragment = fragment;
        this.appInfo = appInfo;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

        try {
            Drawable appIcon = fragment.imgApps.getContext().getPackageManager()
                    .getApplicationIcon(appInfo.packageName);

            fragment.imgApps.setImageDrawable(appIcon);
        } catch (PackageManager.NameNotFoundException nnf) {
            fragment.imgApps.setImageResource(android.R.mipmap.sym_def_app_icon);
        }
        fragment.imgApps.setAlpha(1.0F);

        // The position is the app's 1-based index in fragment.apps: the third of five apps gives
        // "Freeing Up 3/5", and an app missing from the list gives 0 because indexOf returns -1.
        fragment.tvAppCount.setText("Freeing Up " + (fragment.apps.indexOf(appInfo) + 1) + "/" + fragment.apps.size());
        // A zero total shows an empty label instead of a formatted zero size.
        if (fragment.totalSize == 0) {
            fragment.tvAppsTotalSize.setText("");
        } else {
            fragment.tvAppsTotalSize.setText(StorageUtils.formatSize(fragment.totalSize,1,""));
        }
    }
}
