/*
 * Attaches click listeners for RateFragment's three views: close_ad to onLaterClick, rate_btn to
 * onRateClick and parent to onOutDialogClicked. Each view is kept so unbind() can remove its
 * listener. Once unbind() clears target, a second call throws IllegalStateException.
 */
package com.alderen.cleaner.ui.fragment.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class RateFragment_ViewBinding implements Unbinder {
  private RateFragment target;

  private View closeAdView;

  private View rateButtonView;

  private View parentView;

  public RateFragment_ViewBinding(final RateFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent; the quoted text names the target method in that
    // error.
    view = Utils.findRequiredView(source, R.id.close_ad, "method 'onLaterClick'");
    closeAdView = view;
    view.setOnClickListener(new RateLaterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rate_btn, "method 'onRateClick'");
    rateButtonView = view;
    view.setOnClickListener(new RateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.parent, "method 'onOutDialogClicked'");
    parentView = view;
    view.setOnClickListener(new OutsideClickListener(this, target));
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject any repeated call, even though the views
    // are released only afterwards.
    target = null;

    closeAdView.setOnClickListener(null);
    closeAdView = null;
    rateButtonView.setOnClickListener(null);
    rateButtonView = null;
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
