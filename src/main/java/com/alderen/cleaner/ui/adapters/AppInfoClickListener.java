/*
 * Single-method callback that hands an AppInfo to its implementer.
 */
package com.alderen.cleaner.ui.adapters;

import com.alderen.cleaner.web.model.AppInfo;

public interface AppInfoClickListener {
    void onAppClicked(AppInfo appInfo);
}
