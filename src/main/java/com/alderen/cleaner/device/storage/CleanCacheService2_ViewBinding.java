/*
 * Binding class that ButterKnife.bind(this, rootView) in CleanCacheService2.onCreate constructs.
 * The constructor looks up each of the service's eight @BindView views in the source view by id
 * and assigns them to its fields. unbind sets those fields to null again and can run only once.
 */
package com.alderen.cleaner.device.storage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class CleanCacheService2_ViewBinding implements Unbinder {
    private CleanCacheService2 target;

    public CleanCacheService2_ViewBinding(CleanCacheService2 target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or has another type;
        // the string names the field in that error.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        target.vortexLayout = Utils.findRequiredViewAsType(source, R.id.vortex_layout, "field 'vortexLayout'", RelativeLayout.class);
        target.vortextTop = Utils.findRequiredViewAsType(source, R.id.vortex_top, "field 'vortextTop'", ImageView.class);
        target.vortexBottom = Utils.findRequiredViewAsType(source, R.id.vortex_bottom, "field 'vortexBottom'", ImageView.class);
        target.imgApps = Utils.findRequiredViewAsType(source, R.id.img_apps, "field 'imgApps'", ImageView.class);
        target.tvAppCount = Utils.findRequiredViewAsType(source, R.id.tv_app_count, "field 'tvAppCount'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvAppsTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tvAppsTotalSize'", TextView.class);
    }

    @Override
    public final void unbind() {
        CleanCacheService2 target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the service's references to the overlay views.
        target.root = null;
        target.vortexLayout = null;
        target.vortextTop = null;
        target.vortexBottom = null;
        target.imgApps = null;
        target.tvAppCount = null;
        target.rlBack = null;
        target.tvAppsTotalSize = null;
    }
}
