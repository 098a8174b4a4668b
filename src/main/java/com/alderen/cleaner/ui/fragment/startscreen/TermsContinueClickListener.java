/*
 * Forwards debounced taps on the terms next button to TermsAndConditionsFragment.continueClicked,
 * which either advances the start pager or shows the accept toast, depending on the checkbox.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final  class TermsContinueClickListener extends DebouncingOnClickListener {
  private TermsAndConditionsFragment_ViewBinding binding;

  private TermsAndConditionsFragment fragment;

  TermsContinueClickListener(TermsAndConditionsFragment_ViewBinding binding, TermsAndConditionsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.continueClicked();
  }
}
