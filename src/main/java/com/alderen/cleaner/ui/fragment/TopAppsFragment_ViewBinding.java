/*
 * Binds TopAppsFragment's list, progress bar and empty-state text by id and makes the back area
 * call back(). unbind() clears those fields and the listener, and it throws if called a second
 * time.
 */
package com.alderen.cleaner.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class TopAppsFragment_ViewBinding implements Unbinder {
  private TopAppsFragment target;

  private View backView;

  public TopAppsFragment_ViewBinding(final TopAppsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is "required": a layout missing one of these ids fails here during binding
    // rather than later with a null field.
    target.appsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_apps, "field 'appsRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.noAppsTextView = Utils.findRequiredViewAsType(source, R.id.txt_no_apps, "field 'noAppsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public final void unbind() {
    TopAppsFragment target = this.target;
    // target is cleared right after this check, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appsRecyclerView = null;
    target.progressBar = null;
    target.noAppsTextView = null;

    // The listener holds target, so it is detached before the view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
