/*
 * Static helpers over Android system services: package and permission checks, running processes
 * and their memory, per-app storage sizes, killing background processes, cache clearing and
 * settings intents. getRunningApps yields AppEntry lists, getCacheInfos turns such lists into
 * PackageCacheInfo rows, and killBackgroundProcesses reads those rows by their selected flag.
 * Cache clearing and the process scan are handed to ThreadPoolManager, so those calls return
 * before the work is done.
 */
package com.alderen.cleaner.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.content.pm.ShortcutManagerCompat;

import com.alderen.cleaner.device.executor.ThreadPoolManager;
import com.alderen.cleaner.device.ram.AppEntry;
import com.alderen.cleaner.device.storage.PackageCacheInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ServiceUtils {

    /** Icons can be scheduled where the launcher accepts pinned shortcuts. */
    public static boolean canScheduleIcons(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 asks for no extra data, since only the lookup's success matters; a missing
            // package shows as NameNotFoundException.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isUsageStatsGranted(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; MODE_DEFAULT, which leaves the decision to the usage-stats
        // permission, returns false here.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static Locale getLocale(Context context) {
        // API 24 and later keep a locale list whose first entry is the user's top choice; earlier
        // versions have only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE sets no limit on how many services come back, and a match is on the
        // component's full class name.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The packages of the running processes, this app left out; each entry's index is its pid. */
    public static List<AppEntry> getRunningApps(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        List<AppEntry> apps = new ArrayList<>();
        if (processes == null) {
            return apps;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A process with no package list is entered under its process name.
            String[] packages = process.pkgList != null ? process.pkgList : new String[]{process.processName};
            for (String packageName : packages) {
                AppEntry entry = new AppEntry(process.pid, packageName);
                // contains relies on AppEntry.equals, so duplicates are dropped only as far as
                // that method compares them.
                if (!packageName.equals(context.getPackageName()) && !apps.contains(entry)) {
                    apps.add(entry);
                }
            }
        }
        return apps;
    }

    public static Set<String> getRunningPackages(Context context) {
        Set<String> packages = new HashSet<>();
        // The set keeps each package name once, however many processes it appeared in.
        for (AppEntry entry : getRunningApps(context)) {
            packages.add(entry.getPackageName());
        }
        return packages;
    }

    /**
     * One selected row per installed app of the list, with its label and the data and cache sizes
     * the system reports for it (zero where they cannot be read).
     */
    public static List<PackageCacheInfo> getCacheInfos(Context context, List<AppEntry> apps) {
        PackageManager pm = context.getPackageManager();
        List<PackageCacheInfo> infos = new ArrayList<>();
        for (AppEntry app : apps) {
            PackageCacheInfo info = new PackageCacheInfo();
            info.packageName = app.getPackageName();
            // Every row starts selected, so killBackgroundProcesses acts on it unless the flag is
            // later cleared.
            info.selected = true;
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(app.getPackageName(), 0);
                info.appName = String.valueOf(pm.getApplicationLabel(appInfo));
                // Sizes are read only on API 26 and later; below that, dataSize and cacheSize keep
                // whatever value PackageCacheInfo starts them at.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                    // storageUuid names the volume the app is installed on, and the query covers
                    // only the current user.
                    StorageStats stats = statsManager.queryStatsForPackage(appInfo.storageUuid, app.getPackageName(), Process.myUserHandle());
                    info.dataSize = stats.getDataBytes();
                    info.cacheSize = stats.getCacheBytes();
                }
            } catch (PackageManager.NameNotFoundException e) {
                // An app that is no longer installed gets no row at all.
                continue;
            } catch (IOException | RuntimeException e) {
                // sizes not readable: the app is listed with none
            }
            infos.add(info);
        }
        return infos;
    }

    /** Runs ProcessScanTask on the pool; the callback gets the package-to-pid map on the main thread. */
    public static void loadRunningProcesses(ScanCallback callback, Context context) {
        ThreadPoolManager.getInstance().execute(new ProcessScanTask(context, callback));
    }

    /** The process's proportional set size in bytes, 0 when the system gives none. */
    public static long getMemorySize(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] infos = manager.getProcessMemoryInfo(new int[]{pid});
        // getTotalPss is in kilobytes, so 2048 becomes 2,097,152 bytes; the 1024L makes the
        // product a long, so large values don't overflow int.
        return infos == null || infos.length == 0 ? 0 : infos[0].getTotalPss() * 1024L;
    }

    public static void killBackgroundProcesses(Context context, List<PackageCacheInfo> apps) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (PackageCacheInfo app : apps) {
            if (app.selected) {
                // The system call needs the KILL_BACKGROUND_PROCESSES permission and ends only the
                // package's background processes.
                manager.killBackgroundProcesses(app.packageName);
            }
        }
    }

    /**
     * API 23 and later without the accessibility path: the same system request as before; it
     * frees cache only where the app holds CLEAR_APP_CACHE.
     */
    public static void clearCache(Context context) {
        clearCacheLegacy(context);
    }

    /** Runs CacheCleanTask (the hidden freeStorageAndNotify, asking for all cache) on the pool. */
    public static void clearCacheLegacy(Context context) {
        ThreadPoolManager.getInstance().execute(new CacheCleanTask(context.getPackageManager()));
    }

    /** The command's standard output, or null when it cannot be run. */
    public static String execShell(String command) {
        try {
            // exec splits the command on whitespace and runs it without a shell, so pipes and
            // redirects are passed on as plain arguments.
            java.lang.Process process = Runtime.getRuntime().exec(command);
            StringBuilder output = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                // Each line gets a trailing newline, so non-empty output always ends with one, and
                // no output gives an empty string rather than null.
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                }
            }
            return output.toString();
        } catch (IOException e) {
            return null;
        }
    }

    /** The first number in the text, or -1 when it holds none. */
    public static Integer parsePid(String text) {
        // Splits the trimmed text on runs of whitespace; in "USER 1234 567" the first all-digit
        // token is "1234", which gives 1234. Signs or dots fail the match, and a digit run beyond
        // int range makes Integer.valueOf throw NumberFormatException.
        for (String token : text.trim().split("\\s+")) {
            if (token.matches("\\d+")) {
                return Integer.valueOf(token);
            }
        }
        return -1;
    }

    /** The Settings app's App-info screen of the package, opened in a task of its own. */
    public static Intent createAppSettingsIntent(String packageName) {
        // NEW_TASK lets the intent be started from a context that is not an activity.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
