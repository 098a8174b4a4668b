/*
 * Receives the completion callback of the reflective storage-freeing call and only logs the
 * package string and the success flag.
 */
package com.alderen.cleaner.util;

import android.content.pm.IPackageDataObserver;
import android.util.Log;

final class CacheCleanObserver extends IPackageDataObserver.Stub {

    CacheCleanObserver() {
    }

    @Override
    public final void onRemoveCompleted(String str, boolean z) {
        Log.e("Delete cache", str + " succeeded " + z);
    }
}
