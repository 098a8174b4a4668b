package com.alderen.cleaner.ui.activity;

import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.web.model.BaseResponse;

import d.ax;
import d.k;

/**
 * A response clears the send flag, while a Throwable sets it to true so the send stays pending.
 */
final class MainActivityOtherFlagCallback implements k<BaseResponse> {
  private MainActivity activity;

  MainActivityOtherFlagCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(ax<BaseResponse> response) {
    PreferenceStore.setShouldSend(activity.getApplicationContext(), false);
  }

  @Override
  public final void a(Throwable t) {
    PreferenceStore.setShouldSend(activity.getApplicationContext(), true);
  }
}
