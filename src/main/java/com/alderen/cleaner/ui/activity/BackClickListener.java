/*
 * Sends a tap to WhatsAppResult.back() after ButterKnife's debouncing base class has filtered out
 * rapid repeat taps.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BackClickListener extends DebouncingOnClickListener {
  private WhatsAppResult_ViewBinding binding;
  private WhatsAppResult result;

  BackClickListener(WhatsAppResult_ViewBinding binding, WhatsAppResult result) {
    this.binding = binding;
    this.result = result;
  }

  @Override
  public final void doClick(View view) {
    result.back();
  }
}
