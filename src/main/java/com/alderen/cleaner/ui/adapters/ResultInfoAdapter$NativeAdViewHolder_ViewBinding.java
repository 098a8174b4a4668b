/*
 * Connects ResultInfoAdapter$NativeAdViewHolder to its layout. The constructor finds six views by
 * id in source and casts each one to the type its field declares, and unbind clears all six. Each
 * lookup throws with the quoted field name when the id is missing or the view has another type, so
 * a layout change shows up as soon as the holder is built.
 */
package com.alderen.cleaner.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class ResultInfoAdapter$NativeAdViewHolder_ViewBinding implements Unbinder {
  private ResultInfoAdapter$NativeAdViewHolder target;

  public ResultInfoAdapter$NativeAdViewHolder_ViewBinding(ResultInfoAdapter$NativeAdViewHolder target,
      View source) {
    this.target = target;

    target.adChoices = Utils.findRequiredViewAsType(source, R.id.container_ad_choices, "field 'adChoices'", FrameLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.native_content_ad, "field 'parent'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_mob, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_ad_description, "field 'tvDescription'", TextView.class);
    // btn_open_ad must be a Button here, not just any view.
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_open_ad, "field 'btnAction'", Button.class);
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
  }

  @Override
  public final void unbind() {
    ResultInfoAdapter$NativeAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than clear the fields twice.
    this.target = null;

    target.adChoices = null;
    target.parent = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.btnAction = null;
    target.imgAd = null;
  }
}
