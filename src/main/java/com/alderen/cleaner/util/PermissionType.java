/*
 * Names the special permissions the app checks and answers, for each constant, whether the given
 * context holds it; NONE stands for no requirement and is always granted.
 */
package com.alderen.cleaner.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import com.boosterandcleaner.elf.magic.R;

import java.util.List;

public enum PermissionType {

    OVERLAY, USAGE_STATS, ACCESSIBILITY, NONE;

    public final boolean isGranted(Context context) {

        switch (this) {

            case USAGE_STATS:
                return ServiceUtils.isUsageStatsGranted(context);
            case OVERLAY:
                // Settings.canDrawOverlays exists only from API 23, so on older versions the
                // permission is reported as granted.
                if (Build.VERSION.SDK_INT >= 23) {
                    return Settings.canDrawOverlays(context);
                }
                return true;
            case ACCESSIBILITY:
                String id = context.getString(R.string.accessibilityservice_id);
                AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                // Granted only when one of the enabled services, across every feedback type, has
                // an id equal to the app's accessibility service id resource; an empty list yields
                // false.
                List<AccessibilityServiceInfo> infoList = manager.getEnabledAccessibilityServiceList(
                        AccessibilityServiceInfo.FEEDBACK_ALL_MASK
                );
                for (AccessibilityServiceInfo info : infoList) {
                    if (id.equals(info.getId())) {
                        return true;
                    }
                }
                return false;
            case NONE:
                return true;
        }
        return true;
    }

}
