/*
 * Binds the seven view fields of VortexAnimationsFragment (root, vortexLayout, vortextTop,
 * vortexBottom, imgApps, tvAppCount and tvAppsTotalSize) to their ids in the inflated view. Clicks
 * on rl_back go to a VortexBackClickListener built with this binding and the target. Each required
 * lookup fails when its view is missing or has the wrong type, so the layout must contain all
 * eight ids. unbind() nulls every bound field and removes the click listener.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class VortexAnimationsFragment_ViewBinding implements Unbinder {
  private VortexAnimationsFragment target;

  private View backView;

  public VortexAnimationsFragment_ViewBinding(
      final VortexAnimationsFragment target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.vortexLayout = Utils.findRequiredViewAsType(source, R.id.vortex_layout, "field 'vortexLayout'", RelativeLayout.class);
    target.vortextTop = Utils.findRequiredViewAsType(source, R.id.vortex_top, "field 'vortextTop'", ImageView.class);
    target.vortexBottom = Utils.findRequiredViewAsType(source, R.id.vortex_bottom, "field 'vortexBottom'", ImageView.class);
    target.imgApps = Utils.findRequiredViewAsType(source, R.id.img_apps, "field 'imgApps'", ImageView.class);
    target.tvAppCount = Utils.findRequiredViewAsType(source, R.id.tv_app_count, "field 'tvAppCount'", TextView.class);
    target.tvAppsTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tvAppsTotalSize'", TextView.class);

    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;

    // The listener keeps this binding and the target, and it stays attached until unbind() clears
    // it below.
    view.setOnClickListener(new VortexBackClickListener(this, target));
  }

  @Override
  public final void unbind() {
    VortexAnimationsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The target is cleared first, so a second unbind() reaches the throw above instead of
      // touching fields that are already null.
      this.target = null;
    }

    target.root = null;
    target.vortexLayout = null;
    target.vortextTop = null;
    target.vortexBottom = null;
    target.imgApps = null;
    target.tvAppCount = null;
    target.tvAppsTotalSize = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
