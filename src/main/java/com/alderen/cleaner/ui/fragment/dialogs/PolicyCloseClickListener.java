/*
 * Passes a click on the policy dialog's close view to DialogPolicy.close(), which dismisses it;
 * the debouncing base class drops quick repeat clicks.
 */
package com.alderen.cleaner.ui.fragment.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PolicyCloseClickListener extends DebouncingOnClickListener {
  private DialogPolicy_ViewBinding binding;
  private DialogPolicy dialogPolicy;

  PolicyCloseClickListener(DialogPolicy_ViewBinding binding, DialogPolicy dialogPolicy) {
    this.binding = binding;
    this.dialogPolicy = dialogPolicy;
  }

  @Override
  public final void doClick(View view) {
    dialogPolicy.close();
  }
}
