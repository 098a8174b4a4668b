/*
 * Runnable that scans the given directory through the fragment, then posts a ScanFinishedEvent on
 * the default EventBus.
 */
package com.alderen.cleaner.ui.fragment;

import com.alderen.cleaner.cache.model.ScanFinishedEvent;

import java.io.File;

final class JunkFileDeletedTask implements Runnable {

    private JunkFragment fragment;
    private File file;

    JunkFileDeletedTask(JunkFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void run() {

        fragment.scanDirectory(file);

        // Posted only after scanDirectory has returned, on whichever thread runs this task.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ScanFinishedEvent());
    }
}
