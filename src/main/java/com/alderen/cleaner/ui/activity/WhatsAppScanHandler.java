/*
 * Paces scan results on the main looper. Each FileEntry schedules a progress update, and the
 * finish event schedules the results screen after them.
 */
package com.alderen.cleaner.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alderen.cleaner.cache.model.FileEntry;
import com.alderen.cleaner.cache.model.ScanFinishedEvent;

final class WhatsAppScanHandler extends Handler {
    final WhatsAppScanTask task;
    private int count = 0;
    
    WhatsAppScanHandler(WhatsAppScanTask task, Looper looper) {
        super(looper);
        this.task = task;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.obj instanceof FileEntry) {
            FileEntry entry = (FileEntry) message.obj;
            // The delay is count*100+500 ms from when the message is received. The first three
            // entries wait 500, 600 and 700 ms, and the finish then waits 800 ms. Each scan
            // creates a new handler, which starts count at 0.
            postDelayed(new ScanProgressUpdater(this, entry), (count * 100) + 500);
            ++count;
        } else if (message.obj instanceof ScanFinishedEvent) {
            postDelayed(new ScanCompleteRunnable(this), (count * 100) + 500);
        }
    }
}
