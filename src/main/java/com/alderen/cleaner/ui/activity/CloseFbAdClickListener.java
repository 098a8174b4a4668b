/*
 * Calls AdActivity.closeFbAd() when the bound view is tapped, with ButterKnife's debouncing base
 * class dropping rapid repeat taps.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CloseFbAdClickListener extends DebouncingOnClickListener {
  private AdActivity_ViewBinding binding;
  private AdActivity activity;

  CloseFbAdClickListener(AdActivity_ViewBinding binding, AdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.closeFbAd();
  }
}
