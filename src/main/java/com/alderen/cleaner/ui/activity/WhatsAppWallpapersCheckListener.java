/*
 * Passes every toggle of its button to WhatsAppMainActivity.changeChecked after castParam casts it
 * to CheckBox. Because changeChecked re-reads every category checkbox and the counts from the last
 * scan, the label always shows the total for the boxes checked at that moment.
 */
package com.alderen.cleaner.ui.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.internal.Utils;

/**
 * Forwards a checkbox toggle to changeChecked. castParam throws IllegalStateException if the bound
 * view is not a CheckBox.
 */
final class WhatsAppWallpapersCheckListener implements CompoundButton.OnCheckedChangeListener {
  private WhatsAppMainActivity_ViewBinding binding;
  private WhatsAppMainActivity activity;

  WhatsAppWallpapersCheckListener(WhatsAppMainActivity_ViewBinding binding,
      WhatsAppMainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    activity.changeChecked(Utils.castParam(button, "onCheckedChanged", 0, "changeChecked", 0, CheckBox.class),
        checked);
  }
}
