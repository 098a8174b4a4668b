package com.alderen.cleaner.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

final class OpenAudioClickListener implements View.OnClickListener {
  private AudioPagerAdapter adapter;
  private int position;

  OpenAudioClickListener(AudioPagerAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // The authority is the package name plus ".provider", e.g. com.example.app.provider; it must
    // match a FileProvider declared for the app. getUriForFile throws IllegalArgumentException for
    // a file outside that provider's paths.
    Uri fromFile = FileProvider.getUriForFile(this.adapter.activity,
        this.adapter.activity.getApplicationContext().getPackageName() + ".provider",
        this.adapter.files.get(this.position));
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.addFlags(1);
    intent.addFlags(2);
    intent.setDataAndType(fromFile, "audio/*");
    try {
      this.adapter.activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(this.adapter.activity, "No application found to open this file.", Toast.LENGTH_LONG).show();
    }
  }
}
