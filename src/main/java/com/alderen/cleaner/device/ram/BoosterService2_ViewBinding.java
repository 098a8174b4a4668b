/*
 * Connects the overlay's views to BoosterService2's @BindView fields. The constructor looks up
 * each id in the inflated source view and stores the cast view in the matching field, and unbind
 * clears those fields again. ButterKnife.bind(this, overlayView) in BoosterService2.onCreate
 * creates this object. So every field is set before any animator or click listener there uses a
 * view.
 */
package com.alderen.cleaner.device.ram;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class BoosterService2_ViewBinding implements Unbinder {
  private BoosterService2 target;

  public BoosterService2_ViewBinding(BoosterService2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from the layout or the view has another type. A layout change therefore fails at
    // bind time.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.imgApps = Utils.findRequiredViewAsType(source, R.id.img_apps, "field 'imgApps'", ImageView.class);
    target.bladeLayout = Utils.findRequiredViewAsType(source, R.id.blade_layout, "field 'bladeLayout'", FrameLayout.class);
    target.bladesBackground = Utils.findRequiredViewAsType(source, R.id.blades_background, "field 'bladesBackground'", ImageView.class);
    target.bladesView = Utils.findRequiredViewAsType(source, R.id.blades_view, "field 'bladesView'", ImageView.class);
    target.haloView = Utils.findRequiredViewAsType(source, R.id.img_halo, "field 'haloView'", ImageView.class);
    target.tvAppCount = Utils.findRequiredViewAsType(source, R.id.tv_app_count, "field 'tvAppCount'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvAppsTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tvAppsTotalSize'", TextView.class);
  }

  @Override
  public final void unbind() {
    BoosterService2 target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the service's view fields are null, so any later animator or click code that
    // touches them would throw NullPointerException.
    target.root = null;
    target.imgApps = null;
    target.bladeLayout = null;
    target.bladesBackground = null;
    target.bladesView = null;
    target.haloView = null;
    target.tvAppCount = null;
    target.rlBack = null;
    target.tvAppsTotalSize = null;
  }
}
