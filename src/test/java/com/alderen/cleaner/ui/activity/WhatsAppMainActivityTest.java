/*
 * Drives the media cleaner under Robolectric: a test writes a fixed tree under external storage,
 * reaches the cleaner screen through the home screen's tile, then reads labels or taps buttons.
 * openCleaner makes background work run inline and advances the main looper, so the scan has
 * finished before any assertion. The checks cover per-category filtering, the selected count,
 * deleting only checked categories, and the result or nothing screen.
 */
package com.alderen.cleaner.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.boosterandcleaner.elf.magic.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppMainActivityTest {

    /** Writes a file of the given size under external storage. */
    static File put(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** A WhatsApp tree: each category holds its files and one file its filter leaves out. */
    private static void makeTree() throws IOException {
        // Every left-out file is 5000 bytes, which is not a multiple of 1024, so counting one by
        // mistake would turn a whole-KB label such as 2.0 KB into a fractional one; the kept files
        // sum to 17408 bytes over 12 files.
        put("WhatsApp/Media/WhatsApp Images/IMG-1.jpg", 1024);
        put("WhatsApp/Media/WhatsApp Images/IMG-2.png", 1024);
        put("WhatsApp/Media/WhatsApp Images/notes.txt", 5000);
        put("WhatsApp/Media/WhatsApp Video/VID-1.mp4", 3072);
        put("WhatsApp/Media/WhatsApp Video/VID-1.txt", 5000);
        put("WhatsApp/Media/WhatsApp Audio/AUD-1.mp3", 1024);
        put("WhatsApp/Media/WhatsApp Audio/AUD-2.m4a", 1024);
        put("WhatsApp/Media/WhatsApp Audio/AUD-3.opus", 5000);
        // Voice notes sit in dated subfolders, so 2 files, 1.0 KB (512 + 512) comes out only if
        // the scan walks into subdirectories.
        put("WhatsApp/Media/WhatsApp Voice Notes/202401/PTT-1.opus", 512);
        put("WhatsApp/Media/WhatsApp Voice Notes/202402/PTT-2.opus", 512);
        put("WhatsApp/Media/WhatsApp Profile Photos/P-1.jpg", 2048);
        put("WhatsApp/Media/WallPaper/W-1.jpg", 1024);
        // Only the crypt12 file counts among databases; the plain msgstore.db is the file this
        // category leaves out.
        put("WhatsApp/Databases/msgstore.db.crypt12", 4096);
        put("WhatsApp/Databases/msgstore.db", 5000);
        put("WhatsApp/Media/WhatsApp Documents/D-1.pdf", 1024);
        put("WhatsApp/Media/WhatsApp Documents/D-2.docx", 1024);
        put("WhatsApp/Media/WhatsApp Documents/D-3.txt", 5000);
    }

    /** Home screen, the WhatsApp tile, then the cleaner screen with its scan run to the end. */
    static WhatsAppMainActivity openCleaner() {
        // Runnable::run as executor runs each AsyncTask body on the submitting thread, so the scan
        // needs no worker thread and its results land on the main looper the test idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Written with commit so the flag is stored before the home screen is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("intro", false).commit();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        home.get().findViewById(R.id.whats_app_clean).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // The home screen is torn down before the cleaner starts, so only one screen is live
        // during the scan.
        home.pause().stop().destroy();
        WhatsAppMainActivity cleaner = Robolectric.buildActivity(WhatsAppMainActivity.class, intent).setup().get();
        // Ten seconds of looper time runs the posted and delayed callbacks that carry the scan's
        // results to the labels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return cleaner;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanCountsEachCategoryThroughItsFilter() throws IOException {
        makeTree();
        WhatsAppMainActivity cleaner = openCleaner();

        // Images: 1024 + 1024 = 2048 bytes, shown as 2.0 KB; notes.txt is filtered out.
        assertEquals("2 files, 2.0 KB", text(cleaner, R.id.tv_images_files));
        assertEquals("1 files, 3.0 KB", text(cleaner, R.id.tv_videos_files));
        assertEquals("2 files, 2.0 KB", text(cleaner, R.id.tv_audios_files));
        assertEquals("2 files, 1.0 KB", text(cleaner, R.id.tv_voices_files));
        assertEquals("1 files, 2.0 KB", text(cleaner, R.id.tv_profile_files));
        assertEquals("1 files, 1.0 KB", text(cleaner, R.id.tv_wallpapers_files));
        assertEquals("1 files, 4.0 KB", text(cleaner, R.id.tv_databases_files));
        assertEquals("2 files, 2.0 KB", text(cleaner, R.id.tv_documents_files));
        // The grand total is split into number and unit: 17408 / 1024 = 17.0 and KB.
        assertEquals("17.0", text(cleaner, R.id.tv_size));
        assertEquals("KB", text(cleaner, R.id.tv_sign));
        // Every category starts checked, so all 12 counted files are selected.
        assertEquals("12 files selected", text(cleaner, R.id.selected));
    }

    @Test
    public void cleanDeletesCheckedCategoriesAndShowsFreedSize() throws IOException {
        makeTree();
        File image = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/WhatsApp Images/IMG-1.jpg");
        File voice = new File(Environment.getExternalStorageDirectory(),
                "WhatsApp/Media/WhatsApp Voice Notes/202401/PTT-1.opus");
        File database = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Databases/msgstore.db.crypt12");
        File other = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Databases/msgstore.db");
        WhatsAppMainActivity cleaner = openCleaner();

        // Unchecking images drops its 2 files: 12 - 2 = 10.
        cleaner.findViewById(R.id.check_images).performClick();
        assertEquals("10 files selected", text(cleaner, R.id.selected));
        cleaner.findViewById(R.id.whatsapp_button).performClick();

        // IMG-1.jpg survives because images were unchecked, and msgstore.db because the filter
        // never picked it up; the checked voice and database files are gone.
        assertTrue(image.exists());
        assertTrue(other.exists());
        assertFalse(voice.exists());
        assertFalse(database.exists());
        Intent intent = shadowOf(cleaner).getNextStartedActivity();
        assertEquals(WhatsAppResult.class.getName(), intent.getComponent().getClassName());
        WhatsAppResult result = Robolectric.buildActivity(WhatsAppResult.class, intent).setup().get();
        // Freed size is the checked total, 17408 - 2048 = 15360 bytes, shown as 15.0 KB.
        assertEquals("15.0", text(result, R.id.tv_size));
        assertEquals("KB", text(result, R.id.tv_sign));
    }

    @Test
    public void scanAndCleanTakeDocumentsNamedInUpperCase() throws IOException {
        // The upper-case extension must still match the documents filter, for counting and for
        // deleting.
        File document = put("WhatsApp/Media/WhatsApp Documents/SCAN.PDF", 1024);
        WhatsAppMainActivity cleaner = openCleaner();
        assertEquals("1 files, 1.0 KB", text(cleaner, R.id.tv_documents_files));

        cleaner.findViewById(R.id.whatsapp_button).performClick();
        assertFalse(document.exists());
        // the debounced buttons take taps again
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyTreeLeadsToNothingScreen() {
        WhatsAppMainActivity cleaner = openCleaner();
        assertEquals("0 files, 0 B", text(cleaner, R.id.tv_images_files));

        cleaner.findViewById(R.id.whatsapp_button).performClick();

        // With nothing to free, the clean button starts the nothing screen instead of the result
        // screen; setup shows that screen builds from the intent.
        Intent intent = shadowOf(cleaner).getNextStartedActivity();
        assertEquals(WhatsAppNothing.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(WhatsAppNothing.class, intent).setup();
    }
}
