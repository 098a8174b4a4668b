/*
 * Forwards clicks on the intro next button to IntroFragment.onNextClick, after the
 * DebouncingOnClickListener base has filtered out rapid repeat clicks.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final  class IntroNextClickListener extends DebouncingOnClickListener {
  private IntroFragment_ViewBinding binding;

  private IntroFragment fragment;

  IntroNextClickListener(IntroFragment_ViewBinding binding, IntroFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onNextClick();
  }
}
