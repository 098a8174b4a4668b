package com.alderen.cleaner.ui.fragment;

import android.util.Log;

import com.alderen.cleaner.cache.model.JunkItem;

import java.io.File;
import java.util.List;

final class JunkFileDeleteTask implements Runnable {

    private JunkAnimationsFragment fragment;
    private List items;

    JunkFileDeleteTask(JunkAnimationsFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        // items must hold only JunkItem; any other element throws ClassCastException in the loop.
        final List<JunkItem> list = items;

        for (JunkItem item : list) {
            final File file = new File(item.path);

            // Paths that no longer exist are skipped.
            if (file.exists()) {
                // A temporary folder is sized by the files it holds, so they go first; a folder
                // that still holds anything cannot be deleted.
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        child.delete();
                    }
                }
                file.delete();
            }

        }

        Log.e("MyTest", "Delete All - Finished");
    }
}
