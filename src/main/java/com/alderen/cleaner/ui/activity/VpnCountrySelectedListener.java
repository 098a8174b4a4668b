/*
 * Applies a country picked in MyVpnActivity's country list. It marks a choice as made, writes the
 * name into three text views, saves it with PreferenceStore and passes the name with a "vpn_"
 * prefix to R.logEvent.
 */
package com.alderen.cleaner.ui.activity;

import android.support.asynclayoutinflater.R;
import android.view.View;
import android.widget.AdapterView;

import com.alderen.cleaner.util.PreferenceStore;

final class VpnCountrySelectedListener implements AdapterView.OnItemSelectedListener {
  private MyVpnActivity activity;

  VpnCountrySelectedListener(MyVpnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View View, int position, long id) {
    activity.countryChosen = true;

    // Items from countryAdapter are cast to CharSequence, so the adapter must hold text items or
    // these casts throw ClassCastException.
    activity.country.setText((CharSequence) activity.countryAdapter.getItem(position));
    activity.changeCountry.setText((CharSequence) activity.countryAdapter.getItem(position));
    activity.goodCountry.setText((CharSequence) activity.countryAdapter.getItem(position));

    PreferenceStore.setVpnSelectedCountry(activity, ((CharSequence) activity.countryAdapter.getItem(position)).toString());

    R.logEvent("vpn_" + activity.countryAdapter.getItem(position));
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {
  }
}
