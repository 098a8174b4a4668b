/*
 * Runs ps through ServiceUtils, matches its output against the packages ServiceUtils reports as
 * running, and builds a package-to-pid map. Without this app's own package, the map goes to the
 * ScanCallback on the main thread via a SuccessNotifier; if the shell returns null, the callback
 * never runs.
 */
package com.alderen.cleaner.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class ProcessScanTask implements Runnable {

    final ScanCallback callback;
    private Context context;

    ProcessScanTask(Context context, ScanCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String result = ServiceUtils.execShell("ps");
        if (result != null) {
            Set<String> list = ServiceUtils.getRunningPackages(context);
            String reg = " S ";
            // Chunks split on "-" are scanned from index 1 on; within each, pieces split on " S "
            // alternate: an even piece sets the pid, and the odd piece after it is kept if it
            // names a running package, e.g. ["p1", "com.a", "p2"] maps com.a to parsePid("p1").
            String[] strings = result.split("-");
            Map<String, Integer> resultMap = new HashMap<String, Integer>();
            for (int i = 0; i < strings.length; i++) {
                if (i != 0) {
                    String[] strs = strings[i].split(reg);
                    Integer pid = -1;
                    for (int j = 0; j < strs.length; j++) {
                        if (j % 2 == 0) {
                            pid = ServiceUtils.parsePid(strs[j]);
                        } else {
                            if (list.contains(strs[j])) {
                                // A package matched twice keeps the pid from its last match.
                                resultMap.put(strs[j], pid);
                            }
                        }
                    }
                }
            }
            resultMap.remove(context.getPackageName());
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new SuccessNotifier(this, resultMap));
        }
    }
}
