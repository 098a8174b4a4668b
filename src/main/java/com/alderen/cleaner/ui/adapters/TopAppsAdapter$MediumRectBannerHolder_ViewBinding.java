/*
 * ButterKnife binding that assigns the holder's frame from R.id.root and fails if that view is
 * missing or is not a FrameLayout. unbind clears the frame again.
 */
package com.alderen.cleaner.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class TopAppsAdapter$MediumRectBannerHolder_ViewBinding implements Unbinder {
    private TopAppsAdapter$MediumRectBannerHolder target;

    public TopAppsAdapter$MediumRectBannerHolder_ViewBinding(TopAppsAdapter$MediumRectBannerHolder target, View source) {
        this.target = target;
        target.layout = Utils.findRequiredViewAsType(source, R.id.root, "field 'layout'", FrameLayout.class);
    }

    @Override
    public final void unbind() {
        TopAppsAdapter$MediumRectBannerHolder target = this.target;
        if (target == null) {
            // unbind may run only once; a second call throws because the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.layout = null;
    }
}
