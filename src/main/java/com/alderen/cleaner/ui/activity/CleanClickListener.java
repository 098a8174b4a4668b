/*
 * Runs WhatsAppMainActivity.clean() only for a tap that passes ButterKnife's debounce, so a quick
 * double tap does not start a second clean.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CleanClickListener extends DebouncingOnClickListener {
  private WhatsAppMainActivity_ViewBinding binding;
  private WhatsAppMainActivity activity;

  CleanClickListener(WhatsAppMainActivity_ViewBinding binding, WhatsAppMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.clean();
  }
}
