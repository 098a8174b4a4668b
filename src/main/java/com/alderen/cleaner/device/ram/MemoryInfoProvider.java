/*
 * Reads the device's RAM figures, in bytes, from ActivityManager.MemoryInfo, taking a fresh
 * snapshot on every call.
 */
package com.alderen.cleaner.device.ram;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

public final class MemoryInfoProvider
{
    private Context mContext;
    private ActivityManager mActivityManager;
    private PackageManager mPackageManager;

    public MemoryInfoProvider(Context context) {
        mContext = context;
        mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        mPackageManager = mContext.getPackageManager();
    }

    /**
     * availMem is the amount of memory the system reports as available, in bytes.
     */
    public final long getAvailableMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        this.mActivityManager.getMemoryInfo(memoryInfo);

        return memoryInfo.availMem;
    }

    public final long getTotalMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        this.mActivityManager.getMemoryInfo(memoryInfo);

        return memoryInfo.totalMem;
    }

    /**
     * Takes two separate snapshots, so memory that changes between them can skew the result a
     * little. For example, with 4 GiB total and 1.5 GiB free it returns 2.5 GiB, in bytes.
     */
    public final long getUsedMemory() {
        return getTotalMemory() - getAvailableMemory();
    }

}
