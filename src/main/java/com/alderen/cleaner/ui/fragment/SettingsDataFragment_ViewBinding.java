/*
 * Binds SettingsDataFragment's fields and its four click targets to a view tree, and undoes this
 * in unbind. Both delete buttons are fields and click targets, each given its own listener object;
 * back and edit are click targets only. unbind may run once; it nulls the eight fields and removes
 * all four listeners.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class SettingsDataFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then throws on any later call.
   */
  private SettingsDataFragment target;

  private View viewDeleteAge;

  private View viewDeleteGender;

  private View viewBack;

  private View viewEdit;

  public SettingsDataFragment_ViewBinding(final SettingsDataFragment target, View source) {
    this.target = target;

    View view;
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // Both delete buttons name the method 'delete'. The fragment's delete switches on the view id
    // to tell them apart.
    view = Utils.findRequiredView(source, R.id.btn_delete_age, "field 'btnDeleteAge' and method 'delete'");
    target.btnDeleteAge = Utils.castView(view, R.id.btn_delete_age, "field 'btnDeleteAge'", ImageView.class);
    viewDeleteAge = view;
    view.setOnClickListener(new SettingsDataDeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_delete_gender, "field 'btnDeleteGender' and method 'delete'");
    target.btnDeleteGender = Utils.castView(view, R.id.btn_delete_gender, "field 'btnDeleteGender'", ImageView.class);
    viewDeleteGender = view;
    view.setOnClickListener(new SettingsDataDeleteButtonListener(this, target));
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", RelativeLayout.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", RelativeLayout.class);
    // divider is kept as a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // back and edit have no fields; only their views are stored, so their listeners can be
    // removed.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new SettingsDataBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.edit, "method 'edit'");
    viewEdit = view;
    view.setOnClickListener(new SettingsDataEditClickListener(this, target));
  }

  @Override
  public final void unbind() {
    SettingsDataFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAge = null;
    target.tvGender = null;
    target.btnDeleteAge = null;
    target.btnDeleteGender = null;
    target.llAge = null;
    target.llGender = null;
    target.divider = null;
    target.tvEmpty = null;

    // Removing the listeners from the stored views drops their references to this binding and the
    // fragment.
    viewDeleteAge.setOnClickListener(null);
    viewDeleteAge = null;
    viewDeleteGender.setOnClickListener(null);
    viewDeleteGender = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
