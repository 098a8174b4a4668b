/*
 * Retrofit callback that records whether the referrer still has to be uploaded. Any HTTP response
 * clears the flag in PreferenceStore, even one with an error status. A failure that produces no
 * response sets it to true. The activity supplies only the application context.
 */
package com.alderen.cleaner.ui.activity;

import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.web.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A response clears the referrer flag, while a Throwable sets it to true so the send stays
 * pending.
 */
final class ReferrerUploadCallback implements Callback<BaseResponse> {
  private MainActivity activity;

  ReferrerUploadCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
    PreferenceStore.setShouldSendReferrer(activity.getApplicationContext(), false);
  }

  @Override
  public final void onFailure(Call<BaseResponse> call, Throwable t) {
    PreferenceStore.setShouldSendReferrer(activity.getApplicationContext(), true);
  }
}
