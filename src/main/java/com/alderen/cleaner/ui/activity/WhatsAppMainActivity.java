/*
 * Finds, counts and deletes WhatsApp files in eight categories. onCreate resolves the folders and
 * starts WhatsAppScanTask, which uses the scan methods to fill each category's count and size and
 * to post one FileEntry per file to a Handler. showScanResults fills the rows; checkbox listeners
 * call changeChecked; clean deletes the checked categories and opens WhatsAppResult or
 * WhatsAppNothing. checks, counts, showScanResults and clean all index categories in one order, so
 * adding or moving a category means changing every one of those arrays together.
 */
package com.alderen.cleaner.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alderen.cleaner.cache.model.FileEntry;
import com.alderen.cleaner.media.MediaFolders;
import com.alderen.cleaner.media.MediaThumbnail;
import com.alderen.cleaner.util.StorageUtils;
import com.boosterandcleaner.elf.magic.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * WhatsApp cleaner: scans the WhatsApp folders per category, lets the user choose categories and
 * deletes their files, then shows the result or the "nothing to clean" screen.
 */
public class WhatsAppMainActivity extends AppCompatActivity {
    /**
     * ButterKnife fills these views in onCreate. The generated unbind in onDestroy clears them, so
     * they must not be touched after that.
     */
    ProgressBar prDatabases, prImages, prAudios, prVideos, prProfile, prWallpapers, prVoices, prDocuments;
    CheckBox checkDatabases, checkImages, checkAudios, checkVideos, checkProfile, checkWallpapers, checkVoices,
            checkDocuments;
    TextView tvDatabaseFiles, tvImagesFiles, tvAudiosFiles, tvVideosFiles, tvProfileFiles, tvWallpapersFiles,
            tvVoicesFiles, tvDocumentsFiles, tvPackage, tvSize, tvSign, tvProcessing, countFilesFound,
            whatsappButton;
    View selectedLayout;

    /**
     * Byte sizes and file counts per category. The scan methods write them, and showScanResults,
     * counts and changeChecked read them. A category that has not been scanned stays at zero.
     */
    long totalSize, databaseSize, imageSize, profileSize, videoSize, audioSize, wallpaperSize, voiceSize,
            documentSize;
    int profileCount, audioCount, wallpaperCount, databaseCount, documentCount, voiceCount, videoCount, imageCount;
    String videoDir, imagesDir, audiosDir, voicesDir, profileDir, wallpapersDir, databaseDir, documentsDir;
    ArrayList<MediaThumbnail> videoThumbnails;
    /**
     * Set true at the start of onDestroy, before the views are unbound.
     */
    boolean destroyed;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsapp_main);
        unbinder = ButterKnife.bind(this);
        File storage = Environment.getExternalStorageDirectory();
        File media = new File(storage, MediaFolders.whatsAppMediaPath);
        videoDir = new File(media, MediaFolders.videoFolder).getPath();
        imagesDir = new File(media, MediaFolders.imagesFolder).getPath();
        audiosDir = new File(media, MediaFolders.audioFolder).getPath();
        voicesDir = new File(media, MediaFolders.sentFolder).getPath();
        // The profile and wallpaper folder names are written out here, not taken from
        // MediaFolders.
        profileDir = new File(media, "WhatsApp Profile Photos").getPath();
        wallpapersDir = new File(media, "WallPaper").getPath();
        // Unlike the other folders, databases are resolved from the storage root, not from the
        // media path.
        databaseDir = new File(storage, "WhatsApp/Databases").getPath();
        documentsDir = new File(media, MediaFolders.documentsFolder).getPath();
        // Started only after every folder path is set, since the scan reads them.
        new WhatsAppScanTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The files of one category: the folder's own files that the filter accepts, or with no
     * filter every file below the folder (voice notes lie in one sub-folder per week).
     */
    static List<File> listFiles(File dir, FileFilter filter) {
        List<File> found = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    if (filter == null) {
                        found.addAll(listFiles(file, null));
                    }
                } else if (filter == null || filter.accept(file)) {
                    found.add(file);
                }
            }
        }
        return found;
    }

    /**
     * Sends one FileEntry message per file to the scan handler; returns the files' total size.
     */
    private static long post(Handler handler, List<File> files) {
        long size = 0;
        for (File file : files) {
            Message message = new Message();
            message.obj = new FileEntry(file.getName(), file.length());
            handler.sendMessage(message);
            size += file.length();
        }
        return size;
    }

    void scanImages(Handler handler, String dir) {
        List<File> files = listFiles(new File(dir), new WhatsAppImageFilter(this));
        imageCount = files.size();
        imageSize = post(handler, files);
    }

    void scanAudios(Handler handler, String dir) {
        List<File> files = listFiles(new File(dir), new WhatsAppAudioFilter(this));
        audioCount = files.size();
        audioSize = post(handler, files);
    }

    void scanVoices(Handler handler, String dir) {
        // A null filter counts every file of any type at every depth below the voice folder.
        List<File> files = listFiles(new File(dir), null);
        voiceCount = files.size();
        voiceSize = post(handler, files);
    }

    void scanProfile(Handler handler, String dir) {
        List<File> files = listFiles(new File(dir), new WhatsAppPhotoFilter(this));
        profileCount = files.size();
        profileSize = post(handler, files);
    }

    void scanWallpapers(Handler handler, String dir) {
        List<File> files = listFiles(new File(dir), new WhatsAppPictureFilter(this));
        wallpaperCount = files.size();
        wallpaperSize = post(handler, files);
    }

    void scanDatabases(Handler handler, String dir) {
        List<File> files = listFiles(new File(dir), new WhatsAppCryptFilter(this));
        databaseCount = files.size();
        databaseSize = post(handler, files);
    }

    void scanDocuments(Handler handler, String dir) {
        List<File> files = listFiles(new File(dir), new WhatsAppDocumentFilter(this));
        documentCount = files.size();
        documentSize = post(handler, files);
    }

    /** The categories in one order: videos, images, audios, voices, profile, wallpapers, databases, documents. */
    private CheckBox[] checks() {
        return new CheckBox[]{checkVideos, checkImages, checkAudios, checkVoices, checkProfile, checkWallpapers,
                checkDatabases, checkDocuments};
    }

    private int[] counts() {
        return new int[]{videoCount, imageCount, audioCount, voiceCount, profileCount, wallpaperCount, databaseCount,
                documentCount};
    }

    /**
     * Replaces each category's progress bar with a label showing its count and its size split into
     * number and unit. It then shows totalSize and reveals the selection area.
     */
    void showScanResults() {
        ProgressBar[] bars = {prVideos, prImages, prAudios, prVoices, prProfile, prWallpapers, prDatabases,
                prDocuments};
        TextView[] labels = {tvVideosFiles, tvImagesFiles, tvAudiosFiles, tvVoicesFiles, tvProfileFiles,
                tvWallpapersFiles, tvDatabaseFiles, tvDocumentsFiles};
        long[] sizes = {videoSize, imageSize, audioSize, voiceSize, profileSize, wallpaperSize, databaseSize,
                documentSize};
        int[] counts = counts();
        for (int i = 0; i < bars.length; i++) {
            String[] size = StorageUtils.formatSizeParts(sizes[i], 1);
            bars[i].setVisibility(View.GONE);
            labels[i].setText(getString(R.string.whatsapp_files, counts[i], size[0], size[1]));
            labels[i].setVisibility(View.VISIBLE);
        }
        tvProcessing.setText(R.string.whatsapp_scan_done);
        tvPackage.setText("");
        showSize(tvSize, tvSign, totalSize);
        selectedLayout.setVisibility(View.VISIBLE);
        // Fills the selected-count label from the boxes' initial states; changeChecked ignores
        // both arguments.
        changeChecked(null, false);
    }

    /**
     * Shows how many files the checked categories hold.
     */
    void changeChecked(CheckBox checkBox, boolean checked) {
        CheckBox[] checks = checks();
        int[] counts = counts();
        int selected = 0;
        for (int i = 0; i < checks.length; i++) {
            if (checks[i].isChecked()) {
                selected += counts[i];
            }
        }
        countFilesFound.setText(getString(R.string.whatsapp_selected, selected));
    }

    /**
     * Deletes the files of the checked categories, then opens the result with the freed size, or
     * the "nothing" screen when no file was deleted.
     */
    void clean() {
        CheckBox[] checks = checks();
        String[] dirs = {videoDir, imagesDir, audiosDir, voicesDir, profileDir, wallpapersDir, databaseDir,
                documentsDir};
        FileFilter[] filters = {new WhatsAppVideoFilter(this), new WhatsAppImageFilter(this),
                new WhatsAppAudioFilter(this), null, new WhatsAppPhotoFilter(this), new WhatsAppPictureFilter(this),
                new WhatsAppCryptFilter(this), new WhatsAppDocumentFilter(this)};
        long freed = 0;
        int deleted = 0;
        for (int i = 0; i < checks.length; i++) {
            if (checks[i].isChecked()) {
                for (File file : listFiles(new File(dirs[i]), filters[i])) {
                    // Read before delete, since a deleted file reports length 0; a file whose
                    // delete fails adds nothing to either total.
                    long size = file.length();
                    if (file.delete()) {
                        freed += size;
                        deleted++;
                    }
                }
            }
        }
        Intent intent;
        if (deleted == 0) {
            intent = new Intent(this, WhatsAppNothing.class);
        } else {
            intent = new Intent(this, WhatsAppResult.class);
            // The freed byte total is passed as a String, not a long.
            intent.putExtra("size", String.valueOf(freed));
        }
        startActivity(intent);
        // Finishing means Back from the result screen skips this finished scan.
        finish();
    }

    void back() {
        onBackPressed();
    }

    void openImagesActivity() {
        openGallery(GalleryActivity.class, imagesDir, R.string.whatsapp_images);
    }

    void openAudiosActivity() {
        // Must be set before the start, because GalleryAudioActivity reads this static to tell
        // audio files from voice notes.
        GalleryAudioActivity.isAudio = true;
        openGallery(GalleryAudioActivity.class, audiosDir, R.string.whatsapp_audios);
    }

    void openVideosActivity() {
        openGallery(GalleryVideoActivity.class, videoDir, R.string.whatsapp_videos);
    }

    void openProfileActivity() {
        openGallery(GalleryActivity.class, profileDir, R.string.whatsapp_profile);
    }

    void openWallpapersActivity() {
        openGallery(GalleryActivity.class, wallpapersDir, R.string.whatsapp_wallpapers);
    }

    void openVoicesActivity() {
        GalleryAudioActivity.isAudio = false;
        openGallery(GalleryAudioActivity.class, voicesDir, R.string.whatsapp_voices);
    }

    void openDocumentsActivity() {
        openGallery(GalleryDpActivity.class, documentsDir, R.string.whatsapp_documents);
    }

    /**
     * Opens a gallery host on a category's folder, under the category's name.
     */
    private void openGallery(Class<?> host, String dir, int title) {
        Intent intent = new Intent(this, host);
        intent.putExtra("dir", dir);
        intent.putExtra("title", getString(title));
        startActivity(intent);
    }

    /**
     * formatSizeParts gives the number in element 0 and the unit in element 1, here with the
     * second argument 1.
     */
    static void showSize(TextView value, TextView unit, long bytes) {
        String[] parts = StorageUtils.formatSizeParts(bytes, 1);
        value.setText(parts[0]);
        unit.setText(parts[1]);
    }
}
