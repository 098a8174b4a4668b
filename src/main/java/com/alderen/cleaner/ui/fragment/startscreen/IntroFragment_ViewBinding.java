/*
 * Wires IntroFragment's views from an inflated layout: it fills the pager and indicator fields and
 * attaches a debounced click listener to the next button that calls onNextClick. unbind reverses
 * this once by nulling the fields and detaching the listener, and a second unbind throws
 * IllegalStateException.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.view.NonSwipableViewPager;

import me.relex.circleindicator.CircleIndicator;

public class IntroFragment_ViewBinding implements Unbinder {
  private IntroFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  private View nextButtonView;

  public IntroFragment_ViewBinding(final IntroFragment target, View source) {
    this.target = target;

    View view;
    target.mIntroPager = Utils.findRequiredViewAsType(source, R.id.intro_pager, "field 'mIntroPager'", NonSwipableViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClick'");
    nextButtonView = view;
    view.setOnClickListener(new IntroNextClickListener(this, target));
  }

  @Override
  public final void unbind() {
    IntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.mIntroPager = null;
    target.mIndicator = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
