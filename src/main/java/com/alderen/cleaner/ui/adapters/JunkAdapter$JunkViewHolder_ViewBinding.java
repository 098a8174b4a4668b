/*
 * Connects JunkAdapter$JunkViewHolder to its row. The constructor looks up the icon, check, title,
 * size and parent views by id in source and casts each one to its field type. unbind clears all of
 * them again. Each lookup throws with the quoted field name when the id is missing or the view has
 * another type.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class JunkAdapter$JunkViewHolder_ViewBinding implements Unbinder {
  private JunkAdapter$JunkViewHolder target;

  public JunkAdapter$JunkViewHolder_ViewBinding(JunkAdapter$JunkViewHolder target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImageView'", ImageView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.txt_size, "field 'sizeTextView'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public final void unbind() {
    JunkAdapter$JunkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    this.target = null;

    target.iconImageView = null;
    target.imgCheck = null;
    target.titleTextView = null;
    target.sizeTextView = null;
    target.parent = null;
  }
}
