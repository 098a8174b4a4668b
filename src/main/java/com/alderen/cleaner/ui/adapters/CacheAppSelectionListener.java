/*
 * Receives a cache entry, its new selected state and its row position after each check toggle.
 */
package com.alderen.cleaner.ui.adapters;

import com.alderen.cleaner.device.storage.PackageCacheInfo;

public interface CacheAppSelectionListener {
    void onAppClick(PackageCacheInfo info, boolean selected, int position);
}
