/*
 * Binds AdActivity's views by id into its fields and connects the close image to
 * CloseFbAdClickListener; unbind undoes every assignment and drops that listener. Every lookup is
 * required, so the layout must contain each listed id with a matching view type, or the
 * constructor throws. The target reference is the only state kept, and it shows whether the
 * binding is still live.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;
import com.facebook.ads.MediaView;

public class AdActivity_ViewBinding implements Unbinder {
    private AdActivity target;

    private View closeView;

    public AdActivity_ViewBinding(AdActivity target) {
        // The one-argument form binds from the window's decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    public AdActivity_ViewBinding(AdActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.containerAdChoice = Utils.findRequiredViewAsType(source, R.id.container_ad_choices, "field 'containerAdChoice'", ViewGroup.class);
        target.imgIconAd = Utils.findRequiredViewAsType(source, R.id.img_icon_ad_activity, "field 'imgIconAd'", ImageView.class);
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.media_ad, "field 'mediaView'", MediaView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_ad_activity, "field 'tvTitle'", TextView.class);
        target.tvInstall = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'tvInstall'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.txt_description_ad_activity, "field 'tvDescription'", TextView.class);
        target.tvSocialContext = Utils.findRequiredViewAsType(source, R.id.txt_social_context_ad_activity, "field 'tvSocialContext'", TextView.class);
        closeView = Utils.findRequiredView(source, R.id.img_close_ad, "method 'closeFbAd'");
        closeView.setOnClickListener(new CloseFbAdClickListener(this, target));
    }

    @Override
    public void unbind() {
        AdActivity target = this.target;
        // A second unbind throws rather than doing nothing, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.containerAdChoice = null;
        target.imgIconAd = null;
        target.mediaView = null;
        target.tvTitle = null;
        target.tvInstall = null;
        target.tvDescription = null;
        target.tvSocialContext = null;
        // Removing the listener drops its hold on the activity before the view reference is
        // released.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
