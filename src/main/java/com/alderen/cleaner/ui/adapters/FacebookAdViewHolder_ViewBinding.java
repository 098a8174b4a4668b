/*
 * Looks up each of the seven view fields of FacebookAdViewHolder by id in the row view and clears
 * them on unbind. unbind is allowed once and throws if called again.
 */
package com.alderen.cleaner.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class FacebookAdViewHolder_ViewBinding implements Unbinder {
    private FacebookAdViewHolder target;

    public FacebookAdViewHolder_ViewBinding(FacebookAdViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has a
        // different type.
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'descriptionTextView'", TextView.class);
        target.installButton = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'installButton'", Button.class);
        // The container id must resolve to a RelativeLayout and the ad-choices id to any
        // ViewGroup, matching the field types.
        target.rvFacebook = Utils.findRequiredViewAsType(source, R.id.container, "field 'rvFacebook'", RelativeLayout.class);
        target.adChoicesContainer = Utils.findRequiredViewAsType(source, R.id.container_ad_choices, "field 'adChoicesContainer'", ViewGroup.class);
        target.sponsorred = Utils.findRequiredViewAsType(source, R.id.txt_sponsored, "field 'sponsorred'", TextView.class);
    }

    @Override
    public void unbind() {
        FacebookAdViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, which is how a repeated unbind is detected.
        this.target = null;

        // After this, the holder keeps no view references.
        target.iconImageView = null;
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.installButton = null;
        target.rvFacebook = null;
        target.adChoicesContainer = null;
        target.sponsorred = null;
    }
}
