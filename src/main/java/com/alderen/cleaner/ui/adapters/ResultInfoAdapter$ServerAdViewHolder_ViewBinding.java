/*
 * Connects ResultInfoAdapter$ServerAdViewHolder to its row. The constructor finds the icon, title,
 * description, install button, sponsored text and ad choices container by id in source, and unbind
 * sets each one back to null. A missing id or a view of another type makes the lookup throw with
 * the quoted field name.
 */
package com.alderen.cleaner.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class ResultInfoAdapter$ServerAdViewHolder_ViewBinding implements Unbinder {
  private ResultInfoAdapter$ServerAdViewHolder target;

  public ResultInfoAdapter$ServerAdViewHolder_ViewBinding(
      ResultInfoAdapter$ServerAdViewHolder target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'descriptionTextView'", TextView.class);
    target.installButton = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'installButton'", Button.class);
    target.sponsoredTextView = Utils.findRequiredViewAsType(source, R.id.txt_sponsored, "field 'sponsoredTextView'", TextView.class);
    // The ad choices view only needs to be a ViewGroup, since bind just removes its children and
    // changes its visibility.
    target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.container_ad_choices, "field 'adChoicesContainer'", ViewGroup.class);
  }

  @Override
  public final void unbind() {
    ResultInfoAdapter$ServerAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so calling unbind again throws.
    this.target = null;

    target.iconImageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.installButton = null;
    target.sponsoredTextView = null;
    target.adChoicesContainer = null;
  }
}
