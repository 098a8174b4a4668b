/*
 * Forwards a tap on a bound view to MyVpnActivity.mainClick. Butter Knife's debouncing drops
 * repeat clicks until the main thread re-enables it.
 */
package com.alderen.cleaner.ui.activity;

import android.view.View;

final class VpnMainClickListener extends butterknife.internal.DebouncingOnClickListener {
    private MyVpnActivity_ViewBinding binding;
    private MyVpnActivity activity;
    
    VpnMainClickListener(MyVpnActivity_ViewBinding binding, MyVpnActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.mainClick();
    }
}
