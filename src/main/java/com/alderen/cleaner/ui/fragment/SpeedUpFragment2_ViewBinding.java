/*
 * Wires SpeedUpFragment2 to its layout. The constructor finds each required view by id, casts it
 * and stores it in the fragment's fields, then attaches click handlers that call boost() and
 * back(). unbind() reverses all of this, and it may be called only once.
 */
package com.alderen.cleaner.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class SpeedUpFragment2_ViewBinding implements Unbinder {
  private SpeedUpFragment2 target;

  private View boostButtonView;
  private View backView;

  public SpeedUpFragment2_ViewBinding(final SpeedUpFragment2 target, View source) {
    this.target = target;

    View view;
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ConstraintLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.rvApps = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'rvApps'", RecyclerView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    // The boost button is both a field and a click target, so it is found once, cast for the field
    // and kept in boostButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.boost_button, "field 'boostButton' and method 'boost'");
    target.boostButton = Utils.castView(view, R.id.boost_button, "field 'boostButton'", TextView.class);
    boostButtonView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its queue
    // again, so a double tap does not call boost() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.boost();
      }
    });
    target.tvRam = Utils.findRequiredViewAsType(source, R.id.ram_info, "field 'tvRam'", TextView.class);
    // The back area has no field; only its view is kept, so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public final void unbind() {
    SpeedUpFragment2 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.tvSize = null;
    target.tvSign = null;
    target.rvApps = null;
    target.tvProcessing = null;
    target.boostButton = null;
    target.tvRam = null;

    // The anonymous listeners capture target, so they are removed from the views before the view
    // references are dropped.
    boostButtonView.setOnClickListener(null);
    boostButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
