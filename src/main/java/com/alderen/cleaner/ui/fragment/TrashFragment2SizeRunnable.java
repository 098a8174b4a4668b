/*
 * Runnable that sets the fragment's size label to its totalSize as formatted by
 * StorageUtils.formatSize, reaching the fragment through the deferred task.
 */
package com.alderen.cleaner.ui.fragment;

import com.alderen.cleaner.util.StorageUtils;

final class TrashFragment2SizeRunnable implements Runnable {

    private TrashFragment2DeferredTask task;

    TrashFragment2SizeRunnable(TrashFragment2DeferredTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.fragment.tvSize.setText(StorageUtils.formatSize(task.fragment.totalSize, 1, " "));
    }
}
