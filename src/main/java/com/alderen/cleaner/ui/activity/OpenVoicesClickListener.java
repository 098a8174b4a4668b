/*
 * Forwards a tap to WhatsAppMainActivity.openVoicesActivity(), with ButterKnife's debouncing base
 * class dropping taps that come in quick succession.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OpenVoicesClickListener extends DebouncingOnClickListener {
  private WhatsAppMainActivity_ViewBinding binding;
  private WhatsAppMainActivity activity;

  OpenVoicesClickListener(WhatsAppMainActivity_ViewBinding binding,
      WhatsAppMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.openVoicesActivity();
  }
}
