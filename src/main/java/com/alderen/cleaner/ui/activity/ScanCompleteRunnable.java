/*
 * Runs on the main thread after a scan's progress updates and shows the scan results, unless the
 * WhatsApp activity has been destroyed.
 */
package com.alderen.cleaner.ui.activity;

final class ScanCompleteRunnable implements Runnable {
    private WhatsAppScanHandler handler;
    
    ScanCompleteRunnable(WhatsAppScanHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (!handler.task.activity.destroyed) {
            handler.task.activity.showScanResults();
        }
    }
}
