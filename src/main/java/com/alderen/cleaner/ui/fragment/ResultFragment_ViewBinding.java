/*
 * Connects ResultFragment's annotated view fields and click handlers to a view tree, and releases
 * them again. The constructor looks up each required id in source, casts the view to the field's
 * type and stores it on the target. It wires the grant button and the back row to listener objects
 * built with this binding and the target. unbind may run only once; it clears every field and
 * detaches both listeners.
 */
package com.alderen.cleaner.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boosterandcleaner.elf.magic.R;

public class ResultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private ResultFragment target;

  /**
   * Kept so unbind can still detach the grant-button listener after the target's own field is
   * cleared.
   */
  private View viewPermissionGrant;

  private View viewBack;

  public ResultFragment_ViewBinding(final ResultFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source, and each cast throws when the view has
    // another type. The description strings name the field or method for that message.
    target.rlBoost = Utils.findRequiredViewAsType(source, R.id.rl_boost, "field 'rlBoost'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_string_3 = Utils.findRequiredViewAsType(source, R.id.tv_string_3, "field 'tv_string_3'", TextView.class);
    target.tv_string_4 = Utils.findRequiredViewAsType(source, R.id.tv_string_4, "field 'tv_string_4'", TextView.class);
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.llAds = Utils.findRequiredViewAsType(source, R.id.ll_ads, "field 'llAds'", RelativeLayout.class);
    target.imgRocket = Utils.findRequiredViewAsType(source, R.id.img_rocket, "field 'imgRocket'", ImageView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvRam = Utils.findRequiredViewAsType(source, R.id.tv_ram, "field 'tvRam'", TextView.class);
    target.tvSignCache = Utils.findRequiredViewAsType(source, R.id.tv_sign_cache, "field 'tvSignCache'", TextView.class);
    target.tvSizeCache = Utils.findRequiredViewAsType(source, R.id.tv_size_cache, "field 'tvSizeCache'", TextView.class);
    target.rlClean = Utils.findRequiredViewAsType(source, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
    target.permissionContainer = Utils.findRequiredViewAsType(source, R.id.container_permission, "field 'permissionContainer'", ViewGroup.class);
    target.permissionTitleTV = Utils.findRequiredViewAsType(source, R.id.txt_permission_title, "field 'permissionTitleTV'", TextView.class);
    target.permissionDescTV = Utils.findRequiredViewAsType(source, R.id.txt_permission_desc, "field 'permissionDescTV'", TextView.class);
    // The grant button is both a field and a click target. It is looked up once as a View, cast
    // for the field, and kept in viewPermissionGrant.
    view = Utils.findRequiredView(source, R.id.btn_permission_grant, "field 'permissionGrantButton' and method 'onPermissionGrantClicked'");
    target.permissionGrantButton = Utils.castView(view, R.id.btn_permission_grant, "field 'permissionGrantButton'", Button.class);
    viewPermissionGrant = view;
    view.setOnClickListener(new ResultPermissionClickListener(this, target));
    target.permissionIconIV = Utils.findRequiredViewAsType(source, R.id.img_permission_icon, "field 'permissionIconIV'", ImageView.class);
    // rl_back has no field; it is looked up only to attach the back listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new ResultBackClickListener(this, target));
  }

  @Override
  public final void unbind() {
    ResultFragment target = this.target;
    // A second call throws here, before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.rlBoost = null;
    target.tvName = null;
    target.tv_string_3 = null;
    target.tv_string_4 = null;
    target.rvAd = null;
    target.llAds = null;
    target.imgRocket = null;
    target.llText = null;
    target.tvSize = null;
    target.tvSign = null;
    target.tvRam = null;
    target.tvSignCache = null;
    target.tvSizeCache = null;
    target.rlClean = null;
    target.permissionContainer = null;
    target.permissionTitleTV = null;
    target.permissionDescTV = null;
    target.permissionGrantButton = null;
    target.permissionIconIV = null;

    // Listeners are removed from the stored views, because the target fields no longer point at
    // them.
    viewPermissionGrant.setOnClickListener(null);
    viewPermissionGrant = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
