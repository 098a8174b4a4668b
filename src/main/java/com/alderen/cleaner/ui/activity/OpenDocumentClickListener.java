/*
 * Opens one document from DocumentPagerAdapter in another app. It picks a MIME type from the file
 * path, builds a content URI through FileProvider and sends a VIEW intent, showing a toast when no
 * app handles that type.
 */
package com.alderen.cleaner.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

final class OpenDocumentClickListener implements View.OnClickListener {
  private DocumentPagerAdapter adapter;
  private int position;

  OpenDocumentClickListener(DocumentPagerAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // Lowercasing with Locale.ROOT makes "REPORT.PDF" match the checks below the same way on every
    // device locale.
    String absolutePath = this.adapter.files.get(this.position).getAbsolutePath().toLowerCase(Locale.ROOT);
    Intent intent = new Intent();
    // Any path that matches neither check is a Word .docx document.
    String type;
    // This check uses contains, so ".pdf" anywhere in the path selects PDF. The next check uses
    // endsWith, so "notes.doc" matches but "notes.docx" does not.
    if (absolutePath.contains(".pdf")) {
      type = "application/pdf";
    } else if (absolutePath.endsWith(".doc")) {
      type = "application/msword";
    } else {
      type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    }
    Uri fromFile = FileProvider.getUriForFile(this.adapter.activity,
        this.adapter.activity.getApplicationContext().getPackageName() + ".provider",
        this.adapter.files.get(this.position));
    intent.setAction("android.intent.action.VIEW");
    intent.addFlags(1);
    intent.addFlags(2);
    intent.setDataAndType(fromFile, type);
    try {
      this.adapter.activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(this.adapter.activity, "No application found to open this file.", Toast.LENGTH_LONG).show();
    }
  }
}
