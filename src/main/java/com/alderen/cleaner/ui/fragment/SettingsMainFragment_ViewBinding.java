/*
 * Binds SettingsMainFragment's three fields and six handlers to a view tree, and detaches them in
 * unbind. The two switches get checked-change listeners through a CompoundButton cast. The
 * shortcut image, back, data row and about title get click listeners. Each wired view is kept so
 * unbind can clear its listener after the fields are nulled, and unbind throws if called twice.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class SettingsMainFragment_ViewBinding implements Unbinder {
  private SettingsMainFragment target;

  private View viewJunk;

  private View viewBoost;

  private View viewAddShortcut;

  private View viewBack;

  private View viewData;

  private View viewAbout;

  public SettingsMainFragment_ViewBinding(final SettingsMainFragment target, View source) {
    this.target = target;

    View view;
    // Switches report state changes rather than clicks, so the view is cast to CompoundButton to
    // set a checked-change listener.
    view = Utils.findRequiredView(source, R.id.sw_junk, "field 'mSwitchJunk' and method 'junkSwitch'");
    target.mSwitchJunk = Utils.castView(view, R.id.sw_junk, "field 'mSwitchJunk'", Switch.class);
    viewJunk = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingsJunkSwitchListener(this, target));
    view = Utils.findRequiredView(source, R.id.sw_boost, "field 'mSwitchBoost' and method 'boostSwitch'");
    target.mSwitchBoost = Utils.castView(view, R.id.sw_boost, "field 'mSwitchBoost'", Switch.class);
    viewBoost = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SettingsBoostSwitchListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_add_shortcut, "field 'mBtnAddShortcut' and method 'addShortCut'");
    target.mBtnAddShortcut = Utils.castView(view, R.id.img_add_shortcut, "field 'mBtnAddShortcut'", ImageView.class);
    viewAddShortcut = view;
    view.setOnClickListener(new SettingsShortcutClickListener(this, target));
    // These three ids have no fields and are looked up only for their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'backClicked'");
    viewBack = view;
    view.setOnClickListener(new SettingsBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_data, "method 'openDataSettings'");
    viewData = view;
    view.setOnClickListener(new SettingsDataOpenClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_about_title, "method 'aboutClicked'");
    viewAbout = view;
    view.setOnClickListener(new SettingsAboutClickListener(this, target));
  }

  @Override
  public final void unbind() {
    SettingsMainFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mSwitchJunk = null;
    target.mSwitchBoost = null;
    target.mBtnAddShortcut = null;

    ((CompoundButton) viewJunk).setOnCheckedChangeListener(null);
    viewJunk = null;
    ((CompoundButton) viewBoost).setOnCheckedChangeListener(null);
    viewBoost = null;
    viewAddShortcut.setOnClickListener(null);
    viewAddShortcut = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewData.setOnClickListener(null);
    viewData = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
