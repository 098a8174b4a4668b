/*
 * Passes a click on the close_ad view to RateFragment.onLaterClick(), which dismisses the dialog;
 * quick repeat clicks are dropped by the base class.
 */
package com.alderen.cleaner.ui.fragment.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RateLaterClickListener extends DebouncingOnClickListener {
  private RateFragment_ViewBinding binding;
  private RateFragment fragment;

  RateLaterClickListener(RateFragment_ViewBinding binding, RateFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onLaterClick();
  }
}
