/*
 * Looks up each view that MainFragment needs in the inflated source view, stores it in the
 * fragment's fields, and gives each clickable view a listener object built from this binding and
 * the fragment. The constructor runs once the layout is inflated. unbind() reverses that work by
 * nulling the fragment's fields, removing each listener and dropping the views kept here. A
 * missing id or a view of the wrong class makes the Butter Knife Utils lookups throw, with the
 * quoted field or method description in the message, so the layout ids and the fragment's fields
 * must stay in step.
 */
package com.alderen.cleaner.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;
import com.github.florent37.arclayout.ArcLayout;

/**
 * Binds the views of MainFragment's layout to its fields and click listeners, and undoes all of it
 * in unbind(). Every view with a click handler is also kept here so that its listener can be removed
 * later.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set in the constructor and nulled by unbind(), which reads a
   * null here as a sign that the bindings were already cleared.
   */
  private MainFragment target;

  /**
   * Kept only so that unbind() can clear the click listener set on this view; each View field
   * below serves the same purpose.
   */
  private View cleanCacheView;

  private View closeAdView;

  private View drawerToggleView;

  /**
   * Each of the five stars has its own field because each carries its own listener instance that
   * unbind() must remove.
   */
  private View star1View;

  private View star2View;

  private View star3View;

  private View star4View;

  private View star5View;

  /**
   * From here on, the views are not stored in the fragment by this binding, so these fields hold
   * the only references used to detach their listeners.
   */
  private View closeRatingView;

  private View adTreeView;

  private View btnVpnView;

  private View whatsAppCleanView;

  private View optimizeBoostView;

  private View junkCacheFilesView;

  private View topAppsView;

  /**
   * Fills the fields in layout order; findRequiredView and findRequiredViewAsType throw instead of
   * returning null, so once the constructor returns, every field it set is non-null.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the fragment's field where there
    // is one, then kept in this binding's own field and given its listener.
    View view;
    target.usedStoragePercent = Utils.findRequiredViewAsType(source, R.id.used_storage_percents, "field 'usedStoragePercent'", TextView.class);
    target.romPercents = Utils.findRequiredViewAsType(source, R.id.rom_percents, "field 'romPercents'", TextView.class);
    target.romProgress = Utils.findRequiredViewAsType(source, R.id.rom_progress, "field 'romProgress'", ProgressBar.class);
    target.ramPercents = Utils.findRequiredViewAsType(source, R.id.ram_percents, "field 'ramPercents'", TextView.class);
    target.ramProgress = Utils.findRequiredViewAsType(source, R.id.ram_progress, "field 'ramProgress'", ProgressBar.class);
    // For a view that is both a field and a click target, findRequiredView and castView are split
    // so one lookup serves both, and the description names the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.clean_cache, "field 'cleanCache' and method 'clean'");
    target.cleanCache = Utils.castView(view, R.id.clean_cache, "field 'cleanCache'", ConstraintLayout.class);
    cleanCacheView = view;
    // The listener is built with this binding and the fragment, so the view keeps both reachable
    // until unbind() sets its listener to null.
    view.setOnClickListener(new MainCleanClickListener(this, target));
    target.blackOverlay = Utils.findRequiredView(source, R.id.black_overlay, "field 'blackOverlay'");
    target.adMain = Utils.findRequiredViewAsType(source, R.id.ad_main, "field 'adMain'", LinearLayout.class);
    target.adMainContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adMainContainer'", RelativeLayout.class);
    target.boxLayout = Utils.findRequiredViewAsType(source, R.id.box_layout, "field 'boxLayout'", RelativeLayout.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.curved_layout, "field 'circle'", ArcLayout.class);
    target.boxView = Utils.findRequiredViewAsType(source, R.id.box_view, "field 'boxView'", ImageView.class);
    target.parachuteView = Utils.findRequiredViewAsType(source, R.id.parachute_view, "field 'parachuteView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_ad, "field 'closeAd' and method 'closeAd'");
    target.closeAd = Utils.castView(view, R.id.close_ad, "field 'closeAd'", ImageView.class);
    closeAdView = view;
    view.setOnClickListener(new MainCloseAdClickListener(this, target));
    target.adMobView = Utils.findRequiredViewAsType(source, R.id.adMobView, "field 'adMobView'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.drawer_toggle, "field 'mDrawerToggle' and method 'onDrawerToggleClick'");
    target.mDrawerToggle = Utils.castView(view, R.id.drawer_toggle, "field 'mDrawerToggle'", ImageView.class);
    drawerToggleView = view;
    view.setOnClickListener(new MainDrawerToggleClickListener(this, target));
    target.viewRate = Utils.findRequiredView(source, R.id.view_rate, "field 'viewRate'");
    target.rateBlackOverlay = Utils.findRequiredView(source, R.id.rate_black_overlay, "field 'rateBlackOverlay'");
    // Each star gets a listener of a different class, although the descriptions of all five name
    // the same method, clickOnStars.
    view = Utils.findRequiredView(source, R.id.star1, "field 'star1' and method 'clickOnStars'");
    target.star1 = Utils.castView(view, R.id.star1, "field 'star1'", ImageView.class);
    star1View = view;
    view.setOnClickListener(new MainStarsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.star2, "field 'star2' and method 'clickOnStars'");
    target.star2 = Utils.castView(view, R.id.star2, "field 'star2'", ImageView.class);
    star2View = view;
    view.setOnClickListener(new MainStarsTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.star3, "field 'star3' and method 'clickOnStars'");
    target.star3 = Utils.castView(view, R.id.star3, "field 'star3'", ImageView.class);
    star3View = view;
    view.setOnClickListener(new MainStarsPressListener(this, target));
    view = Utils.findRequiredView(source, R.id.star4, "field 'star4' and method 'clickOnStars'");
    target.star4 = Utils.castView(view, R.id.star4, "field 'star4'", ImageView.class);
    star4View = view;
    view.setOnClickListener(new MainStarsSelectListener(this, target));
    view = Utils.findRequiredView(source, R.id.star5, "field 'star5' and method 'clickOnStars'");
    target.star5 = Utils.castView(view, R.id.star5, "field 'star5'", ImageView.class);
    star5View = view;
    view.setOnClickListener(new MainStarsActivateListener(this, target));
    target.vpnSection = Utils.findRequiredViewAsType(source, R.id.tv_vpn, "field 'vpnSection'", TextView.class);
    target.timeSection = Utils.findRequiredView(source, R.id.time_section, "field 'timeSection'");
    target.clockMinutes = Utils.findRequiredViewAsType(source, R.id.clockMinutes, "field 'clockMinutes'", TextView.class);
    // These views are looked up only for a click method, so the description names no field and no
    // castView step is needed.
    view = Utils.findRequiredView(source, R.id.close_rating, "method 'closeRateDialog'");
    closeRatingView = view;
    view.setOnClickListener(new MainCloseRateDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ad_tree, "method 'showAd'");
    adTreeView = view;
    view.setOnClickListener(new MainShowAdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_vpn, "method 'openVPN'");
    btnVpnView = view;
    view.setOnClickListener(new MainOpenVpnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.whats_app_clean, "method 'openWhatsAppActivity'");
    whatsAppCleanView = view;
    view.setOnClickListener(new MainWhatsAppClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.optimize_boost, "method 'boost'");
    optimizeBoostView = view;
    view.setOnClickListener(new MainBoostClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.junk_cache_files, "method 'junkCache'");
    junkCacheFilesView = view;
    view.setOnClickListener(new MainJunkCacheClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.top_apps_ll, "method 'topApps'");
    topAppsView = view;
    view.setOnClickListener(new MainTopAppsClickListener(this, target));
  }

  /**
   * Must be called at most once, after the constructor; a second call throws IllegalStateException
   * instead of touching fields that were already nulled.
   */
  @Override
  public final void unbind() {
    MainFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so any later call fails the check above even if a step below
    // throws.
    this.target = null;

    // Nulls the fragment's view fields so that the fragment holds no views once its view hierarchy
    // is gone.
    target.usedStoragePercent = null;
    target.romPercents = null;
    target.romProgress = null;
    target.ramPercents = null;
    target.ramProgress = null;
    target.cleanCache = null;
    target.blackOverlay = null;
    target.adMain = null;
    target.adMainContainer = null;
    target.boxLayout = null;
    target.circle = null;
    target.boxView = null;
    target.parachuteView = null;
    target.closeAd = null;
    target.adMobView = null;
    target.mDrawerLayout = null;
    target.mDrawerToggle = null;
    target.viewRate = null;
    target.rateBlackOverlay = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.vpnSection = null;
    target.timeSection = null;
    target.clockMinutes = null;

    // Each listener is removed before its view reference is dropped; this cuts the path from the
    // view through the listener to this binding and the fragment.
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    closeAdView.setOnClickListener(null);
    closeAdView = null;
    drawerToggleView.setOnClickListener(null);
    drawerToggleView = null;
    star1View.setOnClickListener(null);
    star1View = null;
    star2View.setOnClickListener(null);
    star2View = null;
    star3View.setOnClickListener(null);
    star3View = null;
    star4View.setOnClickListener(null);
    star4View = null;
    star5View.setOnClickListener(null);
    star5View = null;
    closeRatingView.setOnClickListener(null);
    closeRatingView = null;
    adTreeView.setOnClickListener(null);
    adTreeView = null;
    btnVpnView.setOnClickListener(null);
    btnVpnView = null;
    whatsAppCleanView.setOnClickListener(null);
    whatsAppCleanView = null;
    optimizeBoostView.setOnClickListener(null);
    optimizeBoostView = null;
    junkCacheFilesView.setOnClickListener(null);
    junkCacheFilesView = null;
    topAppsView.setOnClickListener(null);
    topAppsView = null;
  }
}
