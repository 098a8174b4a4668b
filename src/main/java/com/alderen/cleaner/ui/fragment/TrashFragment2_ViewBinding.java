/*
 * Binds TrashFragment2's parent and tvSize fields to the views with ids parent and tv_size, and
 * sends clicks on the rl_back view to a TrashFragment2BackClickListener. The required-view lookups
 * fail when a view is missing or has the wrong type. unbind() nulls both fields and removes the
 * click listener.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class TrashFragment2_ViewBinding implements Unbinder {
  private TrashFragment2 target;

  private View backView;

  public TrashFragment2_ViewBinding(final TrashFragment2 target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new TrashFragment2BackClickListener(this, target));
  }

  @Override
  public final void unbind() {
    TrashFragment2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The target is cleared first, so a second unbind() reaches the throw above.
      this.target = null;
    }

    target.parent = null;
    target.tvSize = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
