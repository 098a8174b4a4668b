/*
 * Reacts to AdMob interstitial callbacks for AdActivity. Each callback except close first passes
 * an AdEvent to R.sendAdEvent; the event is tagged ADMOB and INTER and carries its status and the
 * interstitial's ad unit id. A load shows the interstitial and finishes the activity, or else
 * shows the Facebook ad. A failed load logs to Crashlytics and shows the Facebook ad, and a close
 * finishes the activity. It reads AdActivity's destroyed, active, progressBar and interstitialAd
 * fields directly.
 */
package com.alderen.cleaner.ui.activity;

import android.support.asynclayoutinflater.R;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.NativeAd;
import com.alderen.cleaner.ads.AdEvent;
import com.alderen.cleaner.ads.AdSource;
import com.alderen.cleaner.ads.AdStatus;
import com.alderen.cleaner.ads.AdType;
import com.google.android.gms.ads.AdListener;

final class AdActivityListener extends AdListener {
  private AdActivity activity;

  AdActivityListener(final AdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClicked() {
    super.onAdClicked();
    R.sendAdEvent(activity, new AdEvent(AdSource.ADMOB, AdType.INTER, AdStatus.CLICKED,
        activity.interstitialAd.getAdUnitId()));
  }

  @Override
  public void onAdImpression() {
    super.onAdImpression();
    R.sendAdEvent(activity, new AdEvent(AdSource.ADMOB, AdType.INTER, AdStatus.IMPRESSION,
        activity.interstitialAd.getAdUnitId()));
  }

  @Override
  public void onAdLoaded() {
    R.sendAdEvent(activity, new AdEvent(AdSource.ADMOB, AdType.INTER, AdStatus.LOADED,
        activity.interstitialAd.getAdUnitId()));
    // The event is sent before this check, so it is still recorded after the activity is
    // destroyed; only the UI work is skipped.
    if (!activity.destroyed) {
      activity.progressBar.setVisibility(View.INVISIBLE);
      if (activity.active) {
        if (activity.interstitialAd == null) {
          activity.showFacebookAd();
        } else {
          activity.interstitialAd.show();
          activity.adLoaded(null);
          // Finishing right after show() keeps this activity from staying open behind the ad.
          activity.finish();
        }
      }
    }
  }

  @Override
  public void onAdFailedToLoad(final int i) {
    R.sendAdEvent(activity, new AdEvent(AdSource.ADMOB, AdType.INTER, AdStatus.FAILED,
        activity.interstitialAd.getAdUnitId()));
    // The message carries the raw error code, e.g. code 3 gives "AdMob failed load. Code: 3".
    Crashlytics.logException(new Exception("AdMob failed load. Code: " + i));
    activity.faceLoad(true);
    if (!activity.destroyed) {
      NativeAd facebookAd = activity.facebookAd;
      activity.showFacebookAd();
    }
  }

  @Override
  public void onAdClosed() {
    activity.finish();
  }
}
