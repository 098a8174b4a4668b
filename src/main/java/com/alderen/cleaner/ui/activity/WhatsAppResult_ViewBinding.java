/*
 * Binds six WhatsAppResult views from the inflated layout and wires the rl_back view to a
 * BackClickListener built from this binding and the activity. rl_back has no activity field, so
 * viewBack is the only reference unbind() has for detaching that listener. unbind() nulls the six
 * fields, removes the click listener and clears viewBack. It throws on a second call because
 * target is cleared first.
 */
package com.alderen.cleaner.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class WhatsAppResult_ViewBinding implements Unbinder {
    private WhatsAppResult target;

    /**
     * Holds rl_back only so unbind() can call setOnClickListener(null) on it before dropping the
     * reference.
     */
    private View viewBack;

    public WhatsAppResult_ViewBinding(WhatsAppResult target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
        target.llAds = Utils.findRequiredViewAsType(source, R.id.ll_ads, "field 'llAds'", RelativeLayout.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.rlClean = Utils.findRequiredViewAsType(source, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public final void unbind() {
        WhatsAppResult target = this.target;
        // A null target means unbind() already ran; the field is cleared right after this check,
        // so only the first call gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.rvAd = null;
        target.llAds = null;
        target.tvSize = null;
        target.tvSign = null;
        target.rlClean = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
