/*
 * Applies one scanned file to the WhatsApp screen on the main thread. It shows the file's name,
 * adds its size to the running total and redraws the size text.
 */
package com.alderen.cleaner.ui.activity;

import com.alderen.cleaner.cache.model.FileEntry;

final class ScanProgressUpdater implements Runnable {
    private WhatsAppScanHandler handler;
    private FileEntry entry;
    
    ScanProgressUpdater(WhatsAppScanHandler handler, FileEntry entry) {
        this.handler = handler;
        this.entry = entry;
    }

    @Override
    public final void run() {
        if (!handler.task.activity.destroyed) {
            handler.task.activity.tvPackage.setText(entry.name);
            // The scan task's onPreExecute resets totalSize to 0, so this sum covers only the
            // current scan.
            handler.task.activity.totalSize += entry.size;
            WhatsAppMainActivity.showSize(handler.task.activity.tvSize, handler.task.activity.tvSign,
                    handler.task.activity.totalSize);
        }
    }
}
