/*
 * Passes a click on the rate button to RateFragment.onRateClick(), which dismisses the dialog;
 * quick repeat clicks are dropped by the base class.
 */
package com.alderen.cleaner.ui.fragment.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RateClickListener extends DebouncingOnClickListener {
  private RateFragment_ViewBinding binding;
  private RateFragment fragment;

  RateClickListener(RateFragment_ViewBinding binding, RateFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onRateClick();
  }
}
