/*
 * Lookup table turning PermissionType ordinals into switch case numbers: OVERLAY to 1,
 * ACCESSIBILITY to 2, others 0.
 */
package com.alderen.cleaner.ui.fragment;

import com.alderen.cleaner.util.PermissionType;

final class PermissionTypeSwitchMap2 {
    // Maps PermissionType ordinals to switch case indexes
    static final int[] $SwitchMap$com$starlight$cleaner$util$PermissionType = new int[PermissionType.values().length];

    static {
        // Each entry has its own try, so a missing constant skips only that entry.
        try {
            $SwitchMap$com$starlight$cleaner$util$PermissionType[PermissionType.OVERLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$starlight$cleaner$util$PermissionType[PermissionType.ACCESSIBILITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
