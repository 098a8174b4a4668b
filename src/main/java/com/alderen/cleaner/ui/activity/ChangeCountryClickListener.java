/*
 * Relays a debounced click to the activity's changeCountry method; DebouncingOnClickListener drops
 * rapid repeat taps before doClick runs, so one burst of taps gives one call.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChangeCountryClickListener extends DebouncingOnClickListener {
    private MyVpnActivity_ViewBinding binding;
    private MyVpnActivity activity;

    ChangeCountryClickListener(MyVpnActivity_ViewBinding binding, MyVpnActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.changeCountry();
    }
}
