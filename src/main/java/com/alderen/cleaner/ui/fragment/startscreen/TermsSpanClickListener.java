/*
 * A clickable span on the terms text that opens the policy dialog over the activity's main
 * fragment container and draws its words underlined in white.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.fragment.dialogs.DialogPolicy;

final  class TermsSpanClickListener extends ClickableSpan {
  private TermsAndConditionsFragment fragment;

  TermsSpanClickListener(TermsAndConditionsFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View widget) {
    DialogPolicy policy = DialogPolicy.newInstance();
    // Puts the policy dialog into the main container with a back stack entry
    fragment.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, policy, "policy").addToBackStack(null).commit();
  }

  public void updateDrawState(TextPaint ds) {
    // The base call applies the default link styling first, and the two lines after it override
    // the underline and colour.
    super.updateDrawState(ds);
    ds.setUnderlineText(true);
    ds.setColor(Color.WHITE);
  }
}
