package com.alderen.cleaner.ui.activity;

import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.web.model.BaseResponse;

import d.ax;
import d.k;

/**
 * A response clears the referrer flag, while a Throwable sets it to true so the send stays
 * pending.
 */
final class MainActivityFlagCallback implements k<BaseResponse> {
  private MainActivity activity;

  MainActivityFlagCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(ax<BaseResponse> response) {
    PreferenceStore.setShouldSendReferrer(activity.getApplicationContext(), false);
  }

  @Override
  public final void a(Throwable t) {
    PreferenceStore.setShouldSendReferrer(activity.getApplicationContext(), true);
  }
}
