/*
 * Binds the terms text and accept checkbox of TermsAndConditionsFragment and sets a debounced
 * listener on the next button that calls continueClicked. unbind clears both fields and removes
 * the listener. It may run only once, because the nulled target makes a second call throw.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class TermsAndConditionsFragment_ViewBinding implements Unbinder {
  private TermsAndConditionsFragment target;

  /**
   * The button is kept only as a view, not as a fragment field, so that unbind can still reach it
   * to detach the listener.
   */
  private View nextButtonView;

  public TermsAndConditionsFragment_ViewBinding(final TermsAndConditionsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.cbAccept = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'cbAccept'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.next_button, "method 'continueClicked'");
    nextButtonView = view;
    view.setOnClickListener(new TermsContinueClickListener(this, target));
  }

  @Override
  public final void unbind() {
    TermsAndConditionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTerms = null;
    target.cbAccept = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
