/*
 * Connects CleanFragment's annotated fields to views in the inflated layout and wires the clean
 * and back buttons to click listeners; unbind undoes all of it. Views that carry listeners are
 * also kept in fields here so unbind can detach them.
 */
package com.alderen.cleaner.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class CleanFragment_ViewBinding implements Unbinder {
  private CleanFragment target;

  private View cleanCacheButtonView;

  private View backView;

  /**
   * Each lookup throws with the field or method named in its string if the id is missing or the
   * view has another type. Every listed view is therefore required in the layout.
   */
  public CleanFragment_ViewBinding(final CleanFragment target, View source) {
    this.target = target;

    View view;
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
    target.tvSelectedSize = Utils.findRequiredViewAsType(source, R.id.selected_size, "field 'tvSelectedSize'", TextView.class);
    target.selectedLayout = Utils.findRequiredViewAsType(source, R.id.selected_layout, "field 'selectedLayout'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", ConstraintLayout.class);
    // The clean button is looked up once and serves both as the cleanCacheButton field and as the
    // click target; its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.clean_cache_button, "field 'cleanCacheButton' and method 'cleanCache'");
    target.cleanCacheButton = Utils.castView(view, R.id.clean_cache_button, "field 'cleanCacheButton'", TextView.class);
    cleanCacheButtonView = view;
    view.setOnClickListener(new CleanCacheClickListener(this, target));
    target.rvCacheAppsToClean = Utils.findRequiredViewAsType(source, R.id.rv_cache_apps, "field 'rvCacheAppsToClean'", RecyclerView.class);
    // The back view has no field on the fragment and is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new CleanBackClickListener(this, target));
  }

  @Override
  public final void unbind() {
    CleanFragment target = this.target;
    // A second unbind finds target null and throws, so it may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSize = null;
    target.tvSign = null;
    target.tvProcessing = null;
    target.tvPackage = null;
    target.tvSelectedSize = null;
    target.selectedLayout = null;
    target.progress = null;
    target.progressLayout = null;
    target.cleanCacheButton = null;
    target.rvCacheAppsToClean = null;

    cleanCacheButtonView.setOnClickListener(null);
    cleanCacheButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
