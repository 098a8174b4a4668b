/*
 * Fills each view field of an AdMobNativeAdViewHolder from a row's views by id, and clears them
 * again on unbind. The constructor does all lookups in one pass. unbind may run once: afterwards
 * the holder's fields are null and a second call throws.
 */
package com.alderen.cleaner.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class AdMobNativeAdViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; it doubles as the marker that bindings were cleared.
     */
    private AdMobNativeAdViewHolder target;

    public AdMobNativeAdViewHolder_ViewBinding(AdMobNativeAdViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so a layout mismatch surfaces at bind time.
        target.tvAdMob = Utils.findRequiredViewAsType(source, R.id.tv_ad_mob, "field 'tvAdMob'", TextView.class);
        target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.media_ad, "field 'mediaView'", MediaView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_ad_description, "field 'tvDescription'", TextView.class);
        target.btnAd = Utils.findRequiredViewAsType(source, R.id.btn_open_ad, "field 'btnAd'", TextView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.native_content_ad, "field 'adView'", NativeContentAdView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", ViewGroup.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdMobNativeAdViewHolder target = this.target;
        // A second unbind call is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer holds the holder.
        this.target = null;

        // Dropping the view references lets the views be collected while the holder object lives
        // on.
        target.tvAdMob = null;
        target.imgAd = null;
        target.mediaView = null;
        target.tvDescription = null;
        target.btnAd = null;
        target.adView = null;
        target.llParent = null;
        target.imgIcon = null;
    }
}
