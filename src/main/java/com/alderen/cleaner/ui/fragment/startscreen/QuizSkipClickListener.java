/*
 * Passes debounced taps on the quiz skip text to QuizFragment.skipClicked, which pages forward or
 * starts the finish animation depending on the current page.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final  class QuizSkipClickListener extends DebouncingOnClickListener {
  private QuizFragment_ViewBinding binding;

  private QuizFragment fragment;

  QuizSkipClickListener(QuizFragment_ViewBinding binding, QuizFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.skipClicked();
  }
}
