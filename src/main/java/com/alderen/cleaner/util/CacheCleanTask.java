/*
 * Asks the given PackageManager to free storage on whatever thread runs this Runnable, and passes
 * a CacheCleanObserver that logs the outcome.
 */
package com.alderen.cleaner.util;

import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class CacheCleanTask implements Runnable {

    private PackageManager packageManager;

    CacheCleanTask(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public final void run() {
        Log.e("Start Cleanning", "True");
        CacheCleanObserver observer = new CacheCleanObserver();
        // Reflectively requests the hidden freeStorageAndNotify with the largest possible size.
        Class<?>[] argTypes = new Class[]{long.class, IPackageDataObserver.class};
        Long aLong = Long.MAX_VALUE;
        try {
            // getMethod searches only the public methods of the runtime class and its supertypes;
            // if none matches, the NoSuchMethodException is printed and the task ends without the
            // observer ever being called.
            Method method = packageManager.getClass().getMethod("freeStorageAndNotify", argTypes);
            try {
                // invoke unboxes the Long to the long parameter; any failure here is printed and
                // swallowed.
                method.invoke(packageManager, aLong, observer);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
