/*
 * Calls WhatsAppMainActivity.openProfileActivity() for a tap that passes ButterKnife's debounce,
 * so a fast double tap triggers it only once.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OpenProfileClickListener extends DebouncingOnClickListener {
  private WhatsAppMainActivity_ViewBinding binding;
  private WhatsAppMainActivity activity;

  OpenProfileClickListener(WhatsAppMainActivity_ViewBinding binding,
      WhatsAppMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.openProfileActivity();
  }
}
