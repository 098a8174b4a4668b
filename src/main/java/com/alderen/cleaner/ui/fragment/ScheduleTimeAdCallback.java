/*
 * Retrofit callback that saves the ad slot from a ScheduleTimeAd response into PreferenceStore. A
 * slot is saved only when the response succeeded, its body is non-null, and fb_slot is non-blank
 * after trimming. The slot-received flag is then set to true. Anything else, including a failed
 * call, leaves the stored values unchanged.
 */
package com.alderen.cleaner.ui.fragment;

import android.content.Context;

import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.web.model.ScheduleTimeAd;

final class ScheduleTimeAdCallback implements retrofit2.Callback<ScheduleTimeAd> {
    private MainFragment fragment;
    private Context context;

    ScheduleTimeAdCallback(MainFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onResponse(retrofit2.Call<ScheduleTimeAd> call, retrofit2.Response<ScheduleTimeAd> apiResponse) {
        if (apiResponse.isSuccessful()) {
            ScheduleTimeAd scheduleTimeAd = apiResponse.body();

            if (scheduleTimeAd != null) {
                if (scheduleTimeAd.fb_slot != null && !scheduleTimeAd.fb_slot.trim().isEmpty()) {
                    PreferenceStore.setFbSlot(context, scheduleTimeAd.fb_slot);
                    PreferenceStore.setSlotReceived(context, true);
                }
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ScheduleTimeAd> call, Throwable th) {
    }
}
