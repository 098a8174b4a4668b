/*
 * ButterKnife binding for the app row holder. The constructor resolves the icon, title,
 * description, install button, sponsored label and ad-choices container by id, checks each one's
 * type, and assigns them to the holder. unbind nulls all six fields and drops the holder, so the
 * binding cannot be reused.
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

public class TopAppsAdapter$ServerAdViewHolder_ViewBinding implements Unbinder {
    private TopAppsAdapter$ServerAdViewHolder target;

    public TopAppsAdapter$ServerAdViewHolder_ViewBinding(TopAppsAdapter$ServerAdViewHolder target, View source) {
        this.target = target;
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'descriptionTextView'", TextView.class);
        target.installButton = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'installButton'", Button.class);
        target.sponsoredTextView = Utils.findRequiredViewAsType(source, R.id.txt_sponsored, "field 'sponsoredTextView'", TextView.class);
        // Typed as ViewGroup, so any layout container with this id passes the check; bind relies
        // on it for removeAllViews.
        target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.container_ad_choices, "field 'adChoicesContainer'", ViewGroup.class);
    }

    @Override
    public final void unbind() {
        TopAppsAdapter$ServerAdViewHolder target = this.target;
        if (target == null) {
            // A second unbind throws rather than passing silently, because the first call nulled
            // target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iconImageView = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.installButton = null;
        target.sponsoredTextView = null;
        target.adChoicesContainer = null;
    }
}
