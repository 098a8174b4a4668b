/*
 * Connects JunkFragment to its inflated layout: the constructor, run by ButterKnife.bind from
 * onCreateView, looks up each view by id into the fragment's fields and attaches click listeners
 * that call the fragment's handlers. unbind undoes both, nulling the fields and removing the
 * listeners, and may run only once. The description string passed with each lookup appears only in
 * the error raised when a view is missing or has the wrong type.
 */
package com.alderen.cleaner.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class JunkFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private JunkFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; rl_back and junk_button have
   * no matching fragment field.
   */
  private View viewBack;

  private View viewDeprecatedApps;

  private View viewTemporaryApps;

  private View viewLogFiles;

  private View viewCacheGarbage;

  private View viewJunkButton;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, so the layout must
   * contain all of these views.
   */
  public JunkFragment_ViewBinding(final JunkFragment target, View source) {
    this.target = target;

    View view;
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
    target.tvSelectedSize = Utils.findRequiredViewAsType(source, R.id.selected_size, "field 'tvSelectedSize'", TextView.class);
    target.selectedLayout = Utils.findRequiredViewAsType(source, R.id.selected_layout, "field 'selectedLayout'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // Each section header is both stored in a field and made clickable, so one findRequiredView
    // result serves both, with castView checking its class.
    view = Utils.findRequiredView(source, R.id.ll_log_files_, "field 'llFiles' and method 'logFiles'");
    target.llFiles = Utils.castView(view, R.id.ll_log_files_, "field 'llFiles'", LinearLayout.class);
    viewLogFiles = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the previous one, so a fast double tap toggles a section once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logFiles();
      }
        });
    view = Utils.findRequiredView(source, R.id.ll_temporary_apps_, "field 'llTemporaryApps' and method 'temporartApps'");
    target.llTemporaryApps = Utils.castView(view, R.id.ll_temporary_apps_, "field 'llTemporaryApps'", LinearLayout.class);
    viewTemporaryApps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.temporartApps();
      }
        });
    view = Utils.findRequiredView(source, R.id.ll_deprecated_app_, "field 'llDeprecatedApps' and method 'deprecatedApps'");
    target.llDeprecatedApps = Utils.castView(view, R.id.ll_deprecated_app_, "field 'llDeprecatedApps'", LinearLayout.class);
    viewDeprecatedApps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deprecatedApps();
      }
        });
    view = Utils.findRequiredView(source, R.id.ll_cache_garbage_, "field 'llCacheGarbage' and method 'cacheGarbage'");
    target.llCacheGarbage = Utils.castView(view, R.id.ll_cache_garbage_, "field 'llCacheGarbage'", LinearLayout.class);
    viewCacheGarbage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cacheGarbage();
      }
        });
    // The per-section labels, spinners, check icons and lists, then the four arrow icons, are
    // plain lookups with no listener.
    target.tvCacheGarbage = Utils.findRequiredViewAsType(source, R.id.tv_cache_garbage, "field 'tvCacheGarbage'", TextView.class);
    target.prCacheGarbage = Utils.findRequiredViewAsType(source, R.id.pr_cache_garbage, "field 'prCacheGarbage'", ProgressBar.class);
    target.imgCacheGarbage = Utils.findRequiredViewAsType(source, R.id.check_cache_garbage, "field 'imgCacheGarbage'", ImageView.class);
    target.rvCacheApps = Utils.findRequiredViewAsType(source, R.id.rv_apps_cache, "field 'rvCacheApps'", RecyclerView.class);
    target.tvDepracetedApps = Utils.findRequiredViewAsType(source, R.id.tv_deprecated_apps, "field 'tvDepracetedApps'", TextView.class);
    target.prDepracetedApps = Utils.findRequiredViewAsType(source, R.id.pr_deprecated_apps, "field 'prDepracetedApps'", ProgressBar.class);
    target.imgDepracetedApps = Utils.findRequiredViewAsType(source, R.id.check_deprecated_apps, "field 'imgDepracetedApps'", ImageView.class);
    target.rvDepracetedApps = Utils.findRequiredViewAsType(source, R.id.rv_deprecated_apps, "field 'rvDepracetedApps'", RecyclerView.class);
    target.tvTemporarryFiles = Utils.findRequiredViewAsType(source, R.id.tv_temporary_apps, "field 'tvTemporarryFiles'", TextView.class);
    target.prTemporarryFiles = Utils.findRequiredViewAsType(source, R.id.pr_temporary_apps, "field 'prTemporarryFiles'", ProgressBar.class);
    target.imgTemporarryFiles = Utils.findRequiredViewAsType(source, R.id.check_temporary_apps, "field 'imgTemporarryFiles'", ImageView.class);
    target.rvTemporarryFiles = Utils.findRequiredViewAsType(source, R.id.rv_temporary_apps, "field 'rvTemporarryFiles'", RecyclerView.class);
    target.tvLogFiles = Utils.findRequiredViewAsType(source, R.id.tv_log_files, "field 'tvLogFiles'", TextView.class);
    target.prLogFiles = Utils.findRequiredViewAsType(source, R.id.pr_log_files, "field 'prLogFiles'", ProgressBar.class);
    target.imgLogFiles = Utils.findRequiredViewAsType(source, R.id.check_log_files, "field 'imgLogFiles'", ImageView.class);
    target.rvLogFiles = Utils.findRequiredViewAsType(source, R.id.rv_log_files, "field 'rvLogFiles'", RecyclerView.class);
    target.imgBotLog = Utils.findRequiredViewAsType(source, R.id.img_bot_log_files, "field 'imgBotLog'", ImageView.class);
    target.imgBotTemporary = Utils.findRequiredViewAsType(source, R.id.img_bot_temporary_files, "field 'imgBotTemporary'", ImageView.class);
    target.imgBotDeprecated = Utils.findRequiredViewAsType(source, R.id.img_bot_deprecated, "field 'imgBotDeprecated'", ImageView.class);
    target.imgBotCache = Utils.findRequiredViewAsType(source, R.id.img_bot_cache, "field 'imgBotCache'", ImageView.class);
    // rl_back and junk_button get listeners only, calling back and cleanCache.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
        });
    view = Utils.findRequiredView(source, R.id.junk_button, "method 'cleanCache'");
    viewJunkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleanCache();
      }
        });
  }

  @Override
  public final void unbind() {
    JunkFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first and the local copy used for the rest, so the binding no longer holds
    // the fragment once this returns.
    this.target = null;

    // Nulls every bound field, so the fragment keeps no references to views from the torn-down
    // layout.
    target.tvSize = null;
    target.tvSign = null;
    target.tvProcessing = null;
    target.tvPackage = null;
    target.tvSelectedSize = null;
    target.selectedLayout = null;
    target.progress = null;
    target.llFiles = null;
    target.llTemporaryApps = null;
    target.llDeprecatedApps = null;
    target.llCacheGarbage = null;
    target.tvCacheGarbage = null;
    target.prCacheGarbage = null;
    target.imgCacheGarbage = null;
    target.rvCacheApps = null;
    target.tvDepracetedApps = null;
    target.prDepracetedApps = null;
    target.imgDepracetedApps = null;
    target.rvDepracetedApps = null;
    target.tvTemporarryFiles = null;
    target.prTemporarryFiles = null;
    target.imgTemporarryFiles = null;
    target.rvTemporarryFiles = null;
    target.tvLogFiles = null;
    target.prLogFiles = null;
    target.imgLogFiles = null;
    target.rvLogFiles = null;
    target.imgBotLog = null;
    target.imgBotTemporary = null;
    target.imgBotDeprecated = null;
    target.imgBotCache = null;

    // Listeners are removed before the references are dropped; each anonymous listener holds the
    // fragment, so a listener left on a view would keep the fragment reachable through that view.
    viewLogFiles.setOnClickListener(null);
    viewLogFiles = null;
    viewTemporaryApps.setOnClickListener(null);
    viewTemporaryApps = null;
    viewDeprecatedApps.setOnClickListener(null);
    viewDeprecatedApps = null;
    viewCacheGarbage.setOnClickListener(null);
    viewCacheGarbage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewJunkButton.setOnClickListener(null);
    viewJunkButton = null;
  }
}
