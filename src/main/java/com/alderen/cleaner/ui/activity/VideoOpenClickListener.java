/*
 * Opens one video from VideoPagerAdapter in another app when its page is tapped. The file is
 * shared through a content Uri rather than a file path.
 */
package com.alderen.cleaner.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

final class VideoOpenClickListener implements View.OnClickListener {
    private VideoPagerAdapter adapter;
    private int position;
    
    VideoOpenClickListener(VideoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared by the app. getUriForFile throws if the file lies outside that provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getApplicationContext().getPackageName() + ".provider", adapter.files[position]);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Flags 1 and 2 grant the receiving app read and write access to the Uri.
        intent.addFlags(1);
        intent.addFlags(2);
        intent.setDataAndType(uri, "video/*");
        try {
            adapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.activity, "No application found to open this file.", 1).show();
        }
    }
}
