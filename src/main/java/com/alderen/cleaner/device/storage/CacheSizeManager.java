/*
 * Reads each installed app's cache and data bytes from StorageStatsManager on a new thread per
 * call. It then posts one callback per package to the main thread, in package order, with a null
 * info for any package that failed. A caller can therefore treat index equal to count minus one as
 * the end. With no packages, the callback is never called.
 */
package com.alderen.cleaner.device.storage;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.List;

/**
 * Measures the cache and data size of every installed app on a worker thread and reports each
 * package on the main thread, with its index and the package count.
 */
public final class CacheSizeManager {

    /** Called once per package; info is null when the package could not be measured. */
    public interface Callback {
        void onMeasured(PackageCacheInfo info, int index, int count);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CacheSizeManager(Context context) {
        // Only the application context is kept, so the worker thread holds no reference to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public void measureCacheSizes(Callback callback) {
        // Each call starts its own thread, so two calls run at once and their callbacks
        // interleave.
        new Thread(() -> {
            PackageManager pm = context.getPackageManager();
            StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            List<ApplicationInfo> apps = pm.getInstalledApplications(0);
            int count = apps.size();
            for (int i = 0; i < count; i++) {
                ApplicationInfo app = apps.get(i);
                PackageCacheInfo info = null;
                try {
                    // The stats are queried for the calling user only. Any exception here,
                    // including one from a missing usage-access permission, leaves info null.
                    StorageStats stats = statsManager.queryStatsForPackage(app.storageUuid, app.packageName, Process.myUserHandle());
                    info = new PackageCacheInfo();
                    info.packageName = app.packageName;
                    info.appName = String.valueOf(pm.getApplicationLabel(app));
                    info.cacheSize = stats.getCacheBytes();
                    info.dataSize = stats.getDataBytes();
                    // Every app that is measured starts out selected.
                    info.selected = true;
                } catch (Exception e) {
                    // not measurable: reported as null so the count still reaches its end
                }
                // Effectively final copies for the lambda; index and count let the caller show
                // progress such as 3 of 120.
                PackageCacheInfo measured = info;
                int index = i;
                mainHandler.post(() -> callback.onMeasured(measured, index, count));
            }
        }, "cache-size").start();
    }
}
