/*
 * Connects ResultInfoAdapter$AdMobBannerHolder to its layout by finding R.id.root as a
 * FrameLayout, and throws with the field name if it is absent. unbind clears the field, and a
 * second unbind throws because target is already null.
 */
package com.alderen.cleaner.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class ResultInfoAdapter$AdMobBannerHolder_ViewBinding implements Unbinder {
  private ResultInfoAdapter$AdMobBannerHolder target;

  public ResultInfoAdapter$AdMobBannerHolder_ViewBinding(ResultInfoAdapter$AdMobBannerHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.root, "field 'layout'", FrameLayout.class);
  }

  @Override
  public final void unbind() {
    ResultInfoAdapter$AdMobBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
  }
}
