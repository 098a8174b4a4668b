/*
 * Binds DrawerFragment's rate-us row as a field and attaches click listeners to all four drawer
 * rows; unbind clears the field and removes each listener. Only the rate-us row becomes a fragment
 * field; the other three views are kept here solely so unbind can reach them.
 */
package com.alderen.cleaner.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  private View rateUsView;

  private View storageView;

  private View settingsView;

  private View updateView;

  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    // The rate-us view is looked up once and used both for the field and for its click listener.
    view = Utils.findRequiredView(source, R.id.ll_rate_us, "field 'llRateUs' and method 'onDrawerItemsClick'");
    target.llRateUs = Utils.castView(view, R.id.ll_rate_us, "field 'llRateUs'", ViewGroup.class);
    rateUsView = view;
    view.setOnClickListener(new DrawerRateUsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_storage, "method 'onDrawerItemsClick'");
    storageView = view;
    view.setOnClickListener(new DrawerStorageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_settings, "method 'onDrawerItemsClick'");
    settingsView = view;
    view.setOnClickListener(new DrawerSettingsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onDrawerItemsClick'");
    updateView = view;
    view.setOnClickListener(new DrawerUpdateClickListener(this, target));
  }

  @Override
  public final void unbind() {
    DrawerFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRateUs = null;

    rateUsView.setOnClickListener(null);
    rateUsView = null;
    storageView.setOnClickListener(null);
    storageView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
