/*
 * ButterKnife binding for the native ad holder. The constructor looks up each of the six views by
 * id, checks its type, and writes it into the holder's fields. unbind nulls them so the holder no
 * longer references the layout.
 */
package com.alderen.cleaner.ui.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class TopAppsAdapter$NativeAdViewHolder_ViewBinding implements Unbinder {
    private TopAppsAdapter$NativeAdViewHolder target;

    public TopAppsAdapter$NativeAdViewHolder_ViewBinding(TopAppsAdapter$NativeAdViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the field, when an id is
        // absent or its view has a different type, so a layout mismatch fails at bind time.
        target.adChoices = Utils.findRequiredViewAsType(source, R.id.container_ad_choices, "field 'adChoices'", FrameLayout.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.native_content_ad, "field 'parent'", CardView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_mob, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_ad_description, "field 'tvDescription'", TextView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_open_ad, "field 'btnAction'", Button.class);
        target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    }

    @Override
    public final void unbind() {
        TopAppsAdapter$NativeAdViewHolder target = this.target;
        if (target == null) {
            // The binding is single-use, so a second unbind throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind reaches the guard above.
        this.target = null;
        target.adChoices = null;
        target.parent = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.btnAction = null;
        target.imgAd = null;
    }
}
