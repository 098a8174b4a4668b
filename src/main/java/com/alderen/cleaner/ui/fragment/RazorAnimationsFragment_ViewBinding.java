/*
 * Connects RazorAnimationsFragment's fields to views in the inflated layout and sends clicks on
 * rl_back to its back() method through a listener built from this binding and the fragment. The
 * constructor runs after inflation, and unbind() reverses the work once.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

/**
 * Binds RazorAnimationsFragment's views and the rl_back click, and releases them in unbind().
 */
public class RazorAnimationsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() nulls it and reads a null here as a sign that the bindings were
   * already cleared, then throws.
   */
  private RazorAnimationsFragment target;

  /**
   * The fragment has no field for rl_back, so this is the only reference unbind() can use to
   * remove its listener.
   */
  private View backView;

  public RazorAnimationsFragment_ViewBinding(final RazorAnimationsFragment target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.imgApps = Utils.findRequiredViewAsType(source, R.id.img_apps, "field 'imgApps'", ImageView.class);
    target.bladeLayout = Utils.findRequiredViewAsType(source, R.id.blade_layout, "field 'bladeLayout'", FrameLayout.class);
    target.bladesBackground = Utils.findRequiredViewAsType(source, R.id.blades_background, "field 'bladesBackground'", ImageView.class);
    target.bladesView = Utils.findRequiredViewAsType(source, R.id.blades_view, "field 'bladesView'", ImageView.class);
    target.haloView = Utils.findRequiredViewAsType(source, R.id.img_halo, "field 'haloView'", ImageView.class);
    target.tvAppCount = Utils.findRequiredViewAsType(source, R.id.tv_app_count, "field 'tvAppCount'", TextView.class);
    target.tvAppsTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tvAppsTotalSize'", TextView.class);
    // Looked up only for the click method, so no cast is needed; a missing rl_back makes the
    // lookup throw.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new RazorBackClickListener(this, target));
  }

  @Override
  public final void unbind() {
    RazorAnimationsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.root = null;
    target.imgApps = null;
    target.bladeLayout = null;
    target.bladesBackground = null;
    target.bladesView = null;
    target.haloView = null;
    target.tvAppCount = null;
    target.tvAppsTotalSize = null;

    // Removing the listener cuts the reference from the view to the listener, which holds this
    // binding and the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
