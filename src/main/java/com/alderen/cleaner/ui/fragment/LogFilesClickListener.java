/*
 * Passes a click on the log files view to the fragment's logFiles(); the debouncing base class
 * drops quick repeat clicks before doClick runs.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LogFilesClickListener extends DebouncingOnClickListener {
  private JunkFragment_ViewBinding binding;
  private JunkFragment fragment;

  LogFilesClickListener(JunkFragment_ViewBinding binding, JunkFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.logFiles();
  }
}
