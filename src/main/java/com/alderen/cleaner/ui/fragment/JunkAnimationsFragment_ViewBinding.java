/*
 * Binds JunkAnimationsFragment's three text views and its selected-items list from the layout, and
 * attaches a listener to the back view. unbind nulls those fields and removes the listener.
 */
package com.alderen.cleaner.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class JunkAnimationsFragment_ViewBinding implements Unbinder {
  private JunkAnimationsFragment target;

  private View backView;

  /**
   * Each lookup throws if its id is missing or the view has another type, so all five views must
   * exist in the layout.
   */
  public JunkAnimationsFragment_ViewBinding(final JunkAnimationsFragment target, View source) {
    this.target = target;

    View view;
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new JunkAnimationsBackClickListener(this, target));
  }

  @Override
  public final void unbind() {
    JunkAnimationsFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSize = null;
    target.tvSign = null;
    target.tvProcessing = null;
    target.rvSelected = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
