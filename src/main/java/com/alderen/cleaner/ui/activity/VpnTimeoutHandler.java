/*
 * Whatever message arrives, it refreshes IP info, switches MyVpnActivity to its disconnected
 * layout, drops other queued messages with what code 33, and shows a "Connection problem" toast.
 */
package com.alderen.cleaner.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class VpnTimeoutHandler extends Handler {
  private MyVpnActivity activity;

  VpnTimeoutHandler(MyVpnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    activity.fetchIpInfo();
    activity.showDisconnectedLayout();
    removeMessages(33);
    Toast.makeText(activity, "Connection problem", Toast.LENGTH_SHORT).show();
  }
}
