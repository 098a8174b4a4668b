/*
 * Binds WhatsAppNothing's rvAd and llAds from the inflated layout, throwing if either id is
 * missing or of the wrong type. unbind() nulls both fields, and a second unbind() throws because
 * target is already cleared.
 */
package com.alderen.cleaner.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class WhatsAppNothing_ViewBinding implements Unbinder {
    private WhatsAppNothing target;

    public WhatsAppNothing_ViewBinding(WhatsAppNothing target, View source) {
        this.target = target;

        target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
        target.llAds = Utils.findRequiredViewAsType(source, R.id.ll_ads, "field 'llAds'", RelativeLayout.class);
    }

    @Override
    public final void unbind() {
        WhatsAppNothing target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAd = null;
        target.llAds = null;
    }
}
