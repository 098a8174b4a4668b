/*
 * Wires the junk screen's clean-cache control to JunkFragment.cleanCache and calls it on the
 * constructor's fragment for every tap the base class lets through.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler forwarding to JunkFragment.cleanCache(); rapid repeat taps are dropped by the
 * base class.
 */
final class JunkCleanCacheClickListener extends DebouncingOnClickListener {
  private JunkFragment_ViewBinding binding;
  private JunkFragment fragment;

  JunkCleanCacheClickListener(JunkFragment_ViewBinding binding, JunkFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.cleanCache();
  }
}
