/*
 * Tests the media galleries reached from the cleaner's category rows. Each test writes files
 * through put with rising modification times, opens the cleaner and taps a row. It then checks
 * which files the grid lists, newest first: some extensions, .nomedia and a Sent subfolder are
 * left out. Further checks cover the viewer a cell starts, with its n/m title and swipes, the view
 * intent each page sends with a content URI and MIME type, and selection and deletion from the
 * options menu. Activities are built from the intents the app starts, and the main looper is idled
 * one second after each step.
 */
package com.alderen.cleaner.ui.activity;

import static com.alderen.cleaner.ui.activity.WhatsAppMainActivityTest.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.boosterandcleaner.elf.magic.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppGalleryTest {
    /**
     * Starting modification time; each call to file adds a minute.
     */
    private long time = 1_600_000_000_000L;

    /** Files written in this order get ever newer modification times. */
    private File file(String path) throws IOException {
        File file = put(path, 100);
        // Pre-increment: the first file gets the start plus 60,000 ms and the second plus 120,000,
        // so the grid, newest first, reverses the writing order.
        file.setLastModified(time += 60_000);
        // The parent folder gets the newest file's time too.
        file.getParentFile().setLastModified(time);
        return file;
    }

    /** A real picture, width by 30 pixels, in the same turn of modification times. */
    private File picture(String path, int width) throws IOException {
        File file = file(path);
        // Writing the image changes the file's modification time, so the time set by file is
        // restored next.
        ImageIO.write(new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        file.setLastModified(time);
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The activity class comes from the started intent's component, so one helper opens
        // whatever screen the app chose.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The cleaner's row for a category, then the gallery it opens. */
    private static Activity openGallery(int row) throws Exception {
        // FileProvider keeps the storage roots of the first test; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Emptying the static cache before each gallery opens makes FileProvider read the storage
        // roots of this test.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Opens the cleaner screen through the helper of the sibling test class.
        WhatsAppMainActivity cleaner = WhatsAppMainActivityTest.openCleaner();
        // the gallery lists only mounted storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        cleaner.findViewById(row).performClick();
        return start(cleaner);
    }

    private static RecyclerView grid(Activity gallery) {
        return gallery.findViewById(R.id.my_recycler_view_allvideos);
    }

    /** Taps a gallery cell, then the viewer it opens. */
    private static Activity tap(Activity gallery, int position) throws ClassNotFoundException {
        // findViewHolderForAdapterPosition finds only cells that are laid out.
        grid(gallery).findViewHolderForAdapterPosition(position).itemView.performClick();
        return start(gallery);
    }

    private static View cell(Activity gallery, int position, int id) {
        return grid(gallery).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String title(Activity viewer) {
        return ((Toolbar) viewer.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** The page on screen. */
    private static View page(Activity viewer) {
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // A ViewPager keeps neighbouring pages as children too, not in page order, so the page on
        // screen is the child whose left edge equals the scroll offset.
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
    }

    /** Taps the page on screen; returns the view intent it starts. */
    private static Intent openPage(Activity viewer) {
        page(viewer).performClick();
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        // Files are handed out as content URIs, not as file paths.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content", intent.getData().getScheme());
        return intent;
    }

    private static void swipe(Activity viewer) {
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // Jumps to the next page without the scroll animation; idling lets the pager lay it out.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        idle();
    }

    @Test
    public void videoGalleryOpensTheTappedVideoAndSelectsForDeletion() throws Exception {
        // A, B and C are written oldest first; .nomedia and Sent/VID-D are left out, so the grid
        // reads C, B, A.
        File oldest = file("WhatsApp/Media/WhatsApp Video/VID-A.mp4");
        file("WhatsApp/Media/WhatsApp Video/VID-B.mp4");
        file("WhatsApp/Media/WhatsApp Video/VID-C.mp4");
        file("WhatsApp/Media/WhatsApp Video/.nomedia");
        file("WhatsApp/Media/WhatsApp Video/Sent/VID-D.mp4");
        Activity gallery = openGallery(R.id.ll_videos);
        assertEquals(3, grid(gallery).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cell(gallery, 1, R.id.imagePlay).getVisibility());

        // Position 1 is B, the second of three.
        Activity viewer = tap(gallery, 1);
        assertEquals("2/3", title(viewer));
        Intent open = openPage(viewer);
        assertEquals("VID-B.mp4", open.getData().getLastPathSegment());
        assertEquals("video/*", open.getType());
        swipe(viewer);
        assertEquals("3/3", title(viewer));

        // Long-pressing position 2, which is A, selects it and shows both menu items.
        grid(gallery).findViewHolderForAdapterPosition(2).itemView.performLongClick();
        assertTrue(GalleryVideoActivity.primarySelectionItem.isVisible());
        assertTrue(GalleryVideoActivity.secondarySelectionItem.isVisible());
        // The primary item deletes the selection: A's file goes, the menu hides and two cells
        // remain.
        gallery.onOptionsItemSelected(GalleryVideoActivity.primarySelectionItem);
        assertFalse(oldest.exists());
        assertFalse(GalleryVideoActivity.primarySelectionItem.isVisible());
        assertEquals(2, grid(gallery).getAdapter().getItemCount());
    }

    /** Selects the file at position with a long press, then deletes the selection. */
    private static void deleteAt(Activity gallery, MenuItem delete, int position) {
        // The long press starts selection mode with this cell selected.
        grid(gallery).findViewHolderForAdapterPosition(position).itemView.performLongClick();
        gallery.onOptionsItemSelected(delete);
        idle();
    }

    /**
     * Deletes B, then C after B is saved again; then selects A and B, deselects B and deletes:
     * only A goes. name is a file of the gallery's folder with %s for its letter.
     */
    private void deleteAfterEarlierDeletes(String name, int row) throws Exception {
        // The grid starts C, B, A; deleting position 1 removes B and leaves C, A; B is then
        // written again, newer than all, and deleting position 0 removes C.
        File a = file(String.format(name, "A"));
        File b = file(String.format(name, "B"));
        file(String.format(name, "C"));
        Activity gallery = openGallery(row);
        // Each gallery class keeps its delete item in its own static field.
        MenuItem delete = row == R.id.ll_videos ? GalleryVideoActivity.primarySelectionItem
                : GalleryAudioActivity.selectionActionMenuItem;
        deleteAt(gallery, delete, 1);
        file(String.format(name, "B"));
        deleteAt(gallery, delete, 0);
        // the grid lists B, A
        grid(gallery).findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // With A selected by the long press, two taps on B select and then deselect it, so the
        // delete takes A alone.
        grid(gallery).findViewHolderForAdapterPosition(0).itemView.performClick();
        grid(gallery).findViewHolderForAdapterPosition(0).itemView.performClick();
        gallery.onOptionsItemSelected(delete);
        assertFalse(a.exists());
        assertTrue(b.exists());
    }

    @Test
    public void videoGalleryDeletesTheSelectionAfterEarlierDeletes() throws Exception {
        deleteAfterEarlierDeletes("WhatsApp/Media/WhatsApp Video/VID-%s.mp4", R.id.ll_videos);
    }

    @Test
    public void audioGalleryDeletesTheSelectionAfterEarlierDeletes() throws Exception {
        deleteAfterEarlierDeletes("WhatsApp/Media/WhatsApp Audio/AUD-%s.mp3", R.id.ll_audios);
    }

    @Test
    public void documentGalleryOpensDocumentsNamedInUpperCase() throws Exception {
        // The upper-case extension is still recognised, and the view intent gets the PDF type.
        file("WhatsApp/Media/WhatsApp Documents/SCAN.PDF");
        Activity gallery = openGallery(R.id.ll_documents);
        assertEquals(1, grid(gallery).getAdapter().getItemCount());
        assertEquals("application/pdf", openPage(tap(gallery, 0)).getType());
    }

    @Test
    public void audioGalleryOpensTheTappedAudio() throws Exception {
        file("WhatsApp/Media/WhatsApp Audio/AUD-1.mp3");
        file("WhatsApp/Media/WhatsApp Audio/AUD-2.opus");
        file("WhatsApp/Media/WhatsApp Audio/AUD-3.m4a");
        file("WhatsApp/Media/WhatsApp Audio/Sent/AUD-4.mp3");
        Activity gallery = openGallery(R.id.ll_audios);
        // One of the .opus and .m4a files and the Sent one are left out, leaving two; AUD-1.mp3 is
        // the older and so sits at position 1.
        assertEquals(2, grid(gallery).getAdapter().getItemCount());

        Activity viewer = tap(gallery, 1);
        assertEquals("2/2", title(viewer));
        Intent open = openPage(viewer);
        assertEquals("AUD-1.mp3", open.getData().getLastPathSegment());
        assertEquals("audio/*", open.getType());

        grid(gallery).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertTrue(GalleryAudioActivity.selectionMenuItem.isVisible());
        assertTrue(GalleryAudioActivity.selectionActionMenuItem.isVisible());
    }

    @Test
    public void voiceGalleryListsTheNotesOfEveryWeekFolder() throws Exception {
        // Notes in two week folders are listed together; the .txt is left out, and PTT-2, the
        // newer, comes first.
        file("WhatsApp/Media/WhatsApp Voice Notes/202401/PTT-1.opus");
        file("WhatsApp/Media/WhatsApp Voice Notes/202402/PTT-2.opus");
        file("WhatsApp/Media/WhatsApp Voice Notes/202402/PTT-2.txt");
        Activity gallery = openGallery(R.id.ll_voices);
        assertEquals(2, grid(gallery).getAdapter().getItemCount());

        Activity viewer = tap(gallery, 0);
        assertEquals("1/2", title(viewer));
        assertEquals("PTT-2.opus", openPage(viewer).getData().getLastPathSegment());
        swipe(viewer);
        assertEquals("2/2", title(viewer));
        assertEquals("PTT-1.opus", openPage(viewer).getData().getLastPathSegment());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the app's decoder, as the README's start runs it
    public void imageGalleryOpensTheTappedImage() throws Exception {
        file("WhatsApp/Media/WhatsApp Images/IMG-1.jpg");
        // A real 40 by 30 PNG, so the viewer has a picture to decode.
        File second = picture("WhatsApp/Media/WhatsApp Images/IMG-2.png", 40);
        file("WhatsApp/Media/WhatsApp Images/IMG-3.jpg");
        file("WhatsApp/Media/WhatsApp Images/notes.txt");
        Activity gallery = openGallery(R.id.ll_images);
        assertEquals(3, grid(gallery).getAdapter().getItemCount());
        // Image cells carry no play icon.
        assertEquals(View.GONE, cell(gallery, 1, R.id.imagePlay).getVisibility());

        ShowImages viewer = (ShowImages) tap(gallery, 1);
        assertEquals("2/3", title(viewer));
        assertEquals(second.getAbsolutePath(), viewer.currentPath);
        // the page holds the tapped file's picture, decoded
        assertEquals(40, ((SubsamplingScaleImageView) page(viewer).findViewById(R.id.img_touchview)).getSWidth());
        swipe(viewer);
        assertEquals("3/3", title(viewer));
    }

    @Test
    public void documentGalleryOpensTheTappedDocument() throws Exception {
        file("WhatsApp/Media/WhatsApp Documents/D-1.pdf");
        file("WhatsApp/Media/WhatsApp Documents/D-2.docx");
        file("WhatsApp/Media/WhatsApp Documents/D-3.txt");
        Activity gallery = openGallery(R.id.ll_documents);
        // The .pdf and .docx are listed and the .txt is left out; D-2 is newer and comes first.
        assertEquals(2, grid(gallery).getAdapter().getItemCount());
        assertEquals("D-2.docx", ((TextView) cell(gallery, 0, R.id.text)).getText().toString());

        Activity viewer = tap(gallery, 0);
        assertEquals("1/2", title(viewer));
        Intent open = openPage(viewer);
        assertEquals("D-2.docx", open.getData().getLastPathSegment());
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", open.getType());
        swipe(viewer);
        // The swipe reaches D-1, opened as a PDF.
        assertEquals("application/pdf", openPage(viewer).getType());
    }
}
