/*
 * ProcessScanTask posts this to the main looper; when run, it passes the scan results to that
 * task's callback.
 */
package com.alderen.cleaner.util;

import java.util.Map;

final class SuccessNotifier implements Runnable {
    private ProcessScanTask task;
    private Map results;

    SuccessNotifier(ProcessScanTask task, Map results) {
        this.task = task;
        this.results = results;
    }

    @Override
    public final void run() {
        task.callback.success(this.results);
    }
}
