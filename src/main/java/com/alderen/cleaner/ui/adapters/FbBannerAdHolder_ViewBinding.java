/*
 * Binds the one ad container of FbBannerAdHolder. The constructor finds R.id.ad_container in the
 * given view as a LinearLayout and stores it. unbind drops that reference.
 */
package com.alderen.cleaner.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class FbBannerAdHolder_ViewBinding implements Unbinder {
  private FbBannerAdHolder target;

  public FbBannerAdHolder_ViewBinding(FbBannerAdHolder target, View source) {
    this.target = target;

    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    FbBannerAdHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
  }
}
