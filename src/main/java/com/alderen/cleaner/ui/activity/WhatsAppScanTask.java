/*
 * Scans the WhatsApp media folders for WhatsAppMainActivity off the main thread. onPreExecute
 * hides the category labels and zeroes every count and size. doInBackground lists the video files
 * itself and calls the activity's scan methods for the other folders, all sharing one
 * WhatsAppScanHandler bound to the main looper. A final ScanFinishedEvent lets that handler
 * schedule the results screen. Counts, sizes and thumbnails are written from the worker thread
 * straight into the activity's fields.
 */
package com.alderen.cleaner.ui.activity;

import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alderen.cleaner.cache.model.FileEntry;
import com.alderen.cleaner.cache.model.ScanFinishedEvent;
import com.alderen.cleaner.media.MediaThumbnail;

import java.io.File;
import java.util.ArrayList;

public final class WhatsAppScanTask extends AsyncTask {
    final WhatsAppMainActivity activity;
    private String path;
    
    public WhatsAppScanTask(WhatsAppMainActivity activity) {
        path = "";
        this.activity = activity;
    }

    @Override
    protected final void onPostExecute(Object o) {
        super.onPostExecute((Void) o);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // 8 is View.GONE; the category labels and selection layout are hidden before scanning
        // starts.
        activity.tvVideosFiles.setVisibility(8);
        activity.tvImagesFiles.setVisibility(8);
        activity.tvVoicesFiles.setVisibility(8);
        activity.tvAudiosFiles.setVisibility(8);
        activity.tvProfileFiles.setVisibility(8);
        activity.tvWallpapersFiles.setVisibility(8);
        activity.tvDatabaseFiles.setVisibility(8);
        activity.tvDocumentsFiles.setVisibility(8);
        // Resetting here, on the main thread before doInBackground, keeps a previous scan's totals
        // out of this one. ScanProgressUpdater then adds to totalSize starting from zero.
        activity.totalSize = 0L;
        activity.selectedLayout.setVisibility(8);
        activity.profileCount = 0;
        activity.audioCount = 0;
        activity.wallpaperCount = 0;
        activity.databaseCount = 0;
        activity.documentCount = 0;
        activity.voiceCount = 0;
        activity.videoCount = 0;
        activity.imageCount = 0;
        activity.databaseSize = 0L;
        activity.imageSize = 0L;

        activity.profileSize = 0L;
        activity.videoSize = 0L;
        activity.audioSize = 0L;
        activity.wallpaperSize = 0L;
        activity.voiceSize = 0L;
        activity.documentSize = 0L;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        // The handler runs on the main looper, so its progress runnables can touch views while
        // this method runs on a worker thread.
        Handler handler = new WhatsAppScanHandler(this, Looper.getMainLooper());
        WhatsAppMainActivity activity = this.activity;
        String videoDirPath = this.activity.videoDir;
        // listFiles returns null when the directory is missing or unreadable. That case and an
        // empty result both leave videoCount at 0.
        File[] files = new File(videoDirPath).listFiles(new WhatsAppVideoFilter(activity));
        // A new list replaces any earlier scan's video thumbnails.
        activity.videoThumbnails = new ArrayList<>();
        if (files != null && files.length > 0) {
            int length = files.length;

            for(int i = 0; i < length; ++i) {
                File file = files[i];
                MediaThumbnail thumbnail = new MediaThumbnail();
                thumbnail.setName(file.getAbsolutePath());
                // setDate receives the file size in KiB, e.g. 2,048,000 bytes gives 2000.
                thumbnail.setDate(file.length() / 1024L);
                // Kind 3 requests a micro thumbnail, built synchronously for each file.
                thumbnail.setThumbnail(ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), 3));
                activity.videoThumbnails.add(thumbnail);
                activity.videoCount += 1;
                activity.videoSize += file.length();
                Message message = new Message();
                // Each video posts its name and byte size, so the main thread can show progress
                // one file at a time.
                message.obj = new FileEntry(file.getName(), file.length());
                handler.sendMessage(message);
            }
        } else {
            activity.videoCount = 0;
        }

        // The remaining folders are scanned in this fixed order with the same handler, so their
        // entries share its delay counter.
        this.activity.scanImages(handler, this.activity.imagesDir);
        this.activity.scanAudios(handler, this.activity.audiosDir);
        this.activity.scanVoices(handler, this.activity.voicesDir);
        this.activity.scanProfile(handler, this.activity.profileDir);
        this.activity.scanWallpapers(handler, this.activity.wallpapersDir);
        this.activity.scanDatabases(handler, this.activity.databaseDir);
        this.activity.scanDocuments(handler, this.activity.documentsDir);
        // Sent after every other message this method sends, so the handler receives it last.
        Message finished = new Message();
        finished.obj = new ScanFinishedEvent();
        handler.sendMessage(finished);
        return null;
    }
}
