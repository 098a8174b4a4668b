/*
 * Resolves the eight view fields of FacebookBigAdViewHolder from a row view by id and nulls them
 * on unbind, which may run only once.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class FacebookBigAdViewHolder_ViewBinding implements Unbinder {
    private FacebookBigAdViewHolder target;

    public FacebookBigAdViewHolder_ViewBinding(FacebookBigAdViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view is not of the
        // stated type.
        target.adChoices = Utils.findRequiredViewAsType(source, R.id.container_ad_choices, "field 'adChoices'", FrameLayout.class);
        // native_content_ad must be a ConstraintLayout in this layout, whereas
        // AdMobNativeAdViewHolder binds the same id as a NativeContentAdView.
        target.parent = Utils.findRequiredViewAsType(source, R.id.native_content_ad, "field 'parent'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_subtitle, "field 'tvSubtitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_ad_description, "field 'tvDescription'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_open_ad, "field 'btnAction'", Button.class);
        target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        FacebookBigAdViewHolder target = this.target;
        // A nulled target marks a finished unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view reference, so the holder no longer pins the row views.
        target.adChoices = null;
        target.parent = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.tvDescription = null;
        target.btnAction = null;
        target.imgAd = null;
        target.imgIcon = null;
    }
}
