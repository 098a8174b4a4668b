/*
 * Resolves the five view fields of CacheAdapter.ApplicationViewHolder from a row view and nulls
 * them on unbind, throwing if unbind is called again.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class CacheAdapter$ApplicationViewHolder_ViewBinding implements Unbinder {
    private CacheAdapter.ApplicationViewHolder target;

    /**
     * Both row layouts CacheAdapter inflates must contain these ids with these view types, or a
     * lookup throws.
     */
    public CacheAdapter$ApplicationViewHolder_ViewBinding(CacheAdapter.ApplicationViewHolder target, View source) {
        this.target = target;

        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImageView'", ImageView.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
        target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.txt_size, "field 'sizeTextView'", TextView.class);
        // parent must be a ConstraintLayout; CacheAdapter attaches each row's click listener to
        // it.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CacheAdapter.ApplicationViewHolder target = this.target;
        // Throws because the first unbind already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImageView = null;
        target.imgCheck = null;
        target.titleTextView = null;
        target.sizeTextView = null;
        target.parent = null;
    }
}
