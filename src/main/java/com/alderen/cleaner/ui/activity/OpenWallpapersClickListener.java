/*
 * Forwards a tap to WhatsAppMainActivity.openWallpapersActivity(), with ButterKnife's debouncing
 * base class dropping taps that arrive in quick succession.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OpenWallpapersClickListener extends DebouncingOnClickListener {
  private WhatsAppMainActivity_ViewBinding binding;
  private WhatsAppMainActivity activity;

  OpenWallpapersClickListener(WhatsAppMainActivity_ViewBinding binding,
      WhatsAppMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.openWallpapersActivity();
  }
}
