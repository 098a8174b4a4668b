/*
 * Assigns StartFragment's root pager from the inflated layout, failing if the view with that id is
 * missing or of another type, and clears it on unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.alderen.cleaner.ui.fragment.startscreen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.view.NonSwipableViewPager;

public class StartFragment_ViewBinding implements Unbinder {
  private StartFragment target;

  public StartFragment_ViewBinding(StartFragment target, View source) {
    this.target = target;

    target.rootPager = Utils.findRequiredViewAsType(source, R.id.root_pager, "field 'rootPager'", NonSwipableViewPager.class);
  }

  @Override
  public final void unbind() {
    StartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootPager = null;
  }
}
