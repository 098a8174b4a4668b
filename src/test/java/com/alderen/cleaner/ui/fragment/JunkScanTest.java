/*
 * Calls the junk scan directly on a temporary folder and records, through the default EventBus,
 * the type and size of each item it reports.
 */
package com.alderen.cleaner.ui.fragment;

import com.alderen.cleaner.cache.model.JunkType;
import com.alderen.cleaner.cache.model.JunkItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JunkScanTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static class Finds {
        /**
         * A TreeMap keyed by file name makes the comparison ignore the order of finds; values read
         * type:size.
         */
        final Map<String, String> byName = new TreeMap<>();

        @Subscribe
        public void onFind(JunkItem item) {
            byName.put(new File(item.path).getName(), item.type + ":" + item.size);
        }
    }

    @Test
    public void findsAreClassifiedByTheFirstMatchingRule() throws IOException {
        File root = folder.getRoot();
        file(root, "Catalog.apk", 10);
        file(root, "SYSLOG.TXT", 20);
        file(root, "readme.txt", 30);
        file(root, "web/a.js", 1);
        file(root, "web/b.js", 2);
        file(root, "web/c.png", 4);
        new File(root, "empty").mkdir();

        Finds finds = new Finds();
        EventBus.getDefault().register(finds);
        // Unregistering in finally keeps a failing scan from leaving this subscriber on the shared
        // bus.
        try {
            new JunkFragment().scanDirectory(root);
        } finally {
            EventBus.getDefault().unregister(finds);
        }

        Map<String, String> expected = new TreeMap<>();
        expected.put("Catalog.apk", JunkType.APK_FILE + ":10");
        // Upper-case SYSLOG.TXT still counts as a log; readme.txt is not reported.
        expected.put("SYSLOG.TXT", JunkType.LOG_FILE + ":20");
        // The web folder is reported once with 1 + 2 + 4 = 7 bytes, png included, and its files
        // get no entries of their own.
        expected.put("web", JunkType.TEMPORARY_FOLDER + ":7");
        expected.put("empty", JunkType.EMPTY_FOLDER + ":0");
        assertEquals(expected, finds.byName);
    }

    private static void file(File root, String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }
}
