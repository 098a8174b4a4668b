/*
 * Callback that TopAppsAdapter's app rows call with the AppInfo whose install button was tapped.
 */
package com.alderen.cleaner.ui.adapters;

import com.alderen.cleaner.web.model.AppInfo;

public interface AppClickListener {
    void onAppClicked(AppInfo appInfo);
}
