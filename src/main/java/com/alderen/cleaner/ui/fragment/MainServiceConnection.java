/*
 * ServiceConnection that keeps the bound rate service on MainFragment and clears it again on
 * disconnect. A connect is acted on only for a RateServiceBinder: it sets serviceBound and stores
 * the service, then calls doRateWork with the app's package name when
 * DisplayUtils.shouldDoRateWork allows it.
 */
package com.alderen.cleaner.ui.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.asynclayoutinflater.R;

import com.alderen.cleaner.device.storage.RateServiceBinder;
import com.alderen.cleaner.util.DisplayUtils;

final class MainServiceConnection implements ServiceConnection {

    private MainFragment fragment;

    MainServiceConnection(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder instanceof RateServiceBinder) {
            fragment.serviceBound = true;
            fragment.rateService = ((RateServiceBinder) iBinder).getService();

            // Any exception from the check or the call is swallowed, so serviceBound and
            // rateService stay set even when that work fails.
            try {
                if (DisplayUtils.shouldDoRateWork(fragment.getContext())) {
                    fragment.rateService.doRateWork(fragment.getContext().getPackageName());
                    R.logEvent("DoingRateWork");
                }
            } catch (Exception e) { }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        MainFragment.access$2700(fragment, false);
        fragment.serviceBound = false;
        fragment.rateService = null;
    }
}
