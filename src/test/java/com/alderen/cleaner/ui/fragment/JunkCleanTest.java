/*
 * Runs the junk cleaner from the home screen tile on a real file tree: files of exact sizes are
 * written under external storage, the junk screen scans them, and the tests read category totals
 * and row lists, untick a row, clean, and check what is left on disk. The scan and clean run off
 * the main thread, so scanned and the clean loop sleep in real time and advance the main looper in
 * turns until the expected state shows or about five seconds pass.
 */
package com.alderen.cleaner.ui.fragment;

import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alderen.cleaner.cache.model.JunkItem;
import com.alderen.cleaner.ui.activity.MainActivity;
import com.alderen.cleaner.ui.adapters.JunkAdapter;
import com.boosterandcleaner.elf.magic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    @Test
    public void junkTileScansChoosesCleansAndShowsTheFreedSize() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File keptApk = file(root, "Download/old.apk", 200);
        File apk = file(root, "Download/game.apk", 300);
        File log = file(root, "crash.log", 100);
        File js = file(root, "web/script.js", 60);
        File css = file(root, "web/style.css", 40);
        File empty = new File(root, "Empty");
        assertTrue(empty.mkdirs());
        // notes.txt and photo.jpg match no junk rule and must survive the clean.
        File note = file(root, "notes.txt", 50);
        File photo = file(root, "Pictures/photo.jpg", 70);

        MainActivity activity = junkScreen();
        // Cache garbage holds the two apks, 200 + 300 = 500 bytes; the web folder is one temporary
        // entry of 60 + 40 = 100 bytes, and the empty folder adds 0 to its category.
        assertEquals("500B", text(activity, R.id.tv_cache_garbage));
        assertEquals("100B", text(activity, R.id.tv_log_files));
        assertEquals("100B", text(activity, R.id.tv_temporary_apps));
        assertEquals("0B", text(activity, R.id.tv_deprecated_apps));
        assertEquals(2, items(activity, R.id.rv_apps_cache).getItemCount());
        // The probe items carry type 0 and size 0, so these checks rely on JunkItem equality going
        // by path alone.
        assertTrue(items(activity, R.id.rv_deprecated_apps).getItems().contains(new JunkItem(empty.getPath(), 0, 0)));
        assertTrue(items(activity, R.id.rv_temporary_apps).getItems().contains(new JunkItem(js.getParent(), 0, 0)));

        // Uncheck the 200-byte apk: it stays on disk and leaves the selected total.
        RecyclerView apks = activity.findViewById(R.id.rv_apps_cache);
        View oldApkRow = null;
        for (int i = 0; i < apks.getChildCount(); i++) {
            View row = apks.getChildAt(i);
            // Rows title a file by its name without extension and show sizes with a space, unlike
            // the header totals.
            if ("old".equals(((TextView) row.findViewById(R.id.txt_title)).getText().toString())) {
                oldApkRow = row;
                assertEquals("200 B", ((TextView) row.findViewById(R.id.txt_size)).getText().toString());
            }
        }
        oldApkRow.performClick();
        // Only the 300-byte apk is still selected in cache garbage; the overall selection is 300 +
        // 100 log + 100 temporary + 0 empty = 500 bytes.
        assertEquals("300B", text(activity, R.id.tv_cache_garbage));
        assertEquals("500 B", text(activity, R.id.selected_size));

        activity.findViewById(R.id.junk_button).performClick();
        // The loop ends once every checked target is gone, or after 500 rounds of 10 ms sleep and
        // 100 ms of looper time.
        for (int i = 0; i < 500 && (apk.exists() || log.exists() || js.getParentFile().exists() || empty.exists()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertFalse(apk.exists() || log.exists() || js.exists() || css.exists() || empty.exists());
        assertTrue(keptApk.exists() && note.exists() && photo.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_clean).getVisibility());
        // The freed size equals the 500 selected bytes, split into number and unit.
        assertEquals("500", text(activity, R.id.tv_size_cache));
        assertEquals("B", text(activity, R.id.tv_sign_cache));
    }

    @Test
    public void aRecreatedJunkScreenFindsTheTemporaryFolderAgain() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        file(root, "web/script.js", 60);
        file(root, "web/style.css", 40);
        MainActivity activity = junkScreen();
        assertEquals("100B", text(activity, R.id.tv_temporary_apps));

        // The view is rebuilt, as on coming back to the screen from the back stack.
        FragmentManager screens = activity.getSupportFragmentManager();
        Fragment junk = screens.findFragmentById(R.id.main_fragment);
        // Detaching and reattaching with commitNow destroys and rebuilds the fragment's view while
        // keeping the same fragment.
        screens.beginTransaction().detach(junk).commitNow();
        screens.beginTransaction().attach(junk).commitNow();
        scanned(activity);
        assertEquals("100B", text(activity, R.id.tv_temporary_apps));
        // Still one temporary entry after the rebuild, so the rescan neither loses the web folder
        // nor lists it twice.
        assertEquals(1, items(activity, R.id.rv_temporary_apps).getItemCount());
    }

    private static MainActivity junkScreen() throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("intro", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.junk_cache_files).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        scanned(activity);
        return activity;
    }

    private static void scanned(MainActivity activity) throws InterruptedException {
        // The scan counts as done once selected_layout is visible; on timeout the loop just
        // returns and later assertions fail.
        for (int i = 0; i < 500 && activity.findViewById(R.id.selected_layout).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    private static File file(File root, String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength makes a file of the exact size without writing its bytes.
            out.setLength(size);
        }
        return file;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JunkAdapter items(MainActivity activity, int id) {
        return (JunkAdapter) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }
}
