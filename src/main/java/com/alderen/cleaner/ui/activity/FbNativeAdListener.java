/*
 * Drives one Facebook native ad for AdActivity. Every callback reports an AdEvent carrying the
 * ad's placement id. A failure retries or falls back to another ad path. A successful load fills
 * the activity's views with the ad's assets and registers them for clicks. All state lives in the
 * activity's fields, so the activity must create facebookAd and bind its views before the ad can
 * load or fail.
 */
package com.alderen.cleaner.ui.activity;

import com.alderen.cleaner.ads.AdEvent;
import com.alderen.cleaner.ads.AdSource;
import com.alderen.cleaner.ads.AdStatus;
import com.alderen.cleaner.ads.AdType;
import com.alderen.cleaner.util.DisplayUtils;

import com.boosterandcleaner.elf.magic.R;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class FbNativeAdListener implements AdListener {
    private AdActivity activity;
    
    FbNativeAdListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(AdError error) {
        // Records the SDK error code in Crashlytics as a non-fatal exception.
        Crashlytics.logException(new Exception("Facebook failed load. Code: " + error.getErrorCode()));
        android.support.asynclayoutinflater.R.sendAdEvent(activity, new AdEvent(AdSource.FB, AdType.NATIVE, AdStatus.FAILED, error.getErrorCode(), activity.facebookAd.getPlacementId()));
        // Once the activity is destroyed, no retry or fallback is started.
        if (!activity.destroyed) {
            // Retries Facebook while adLevel is below 2 and counts each retry. Starting from 0,
            // the first two errors retry and the third falls through to the branch below.
            if (activity.adLevel < 2) {
                activity.showFacebookAd();
                activity.adLevel++;
            } else {
                // After retries run out, the activity finishes if adLoaded is already set;
                // otherwise an AdMob interstitial is tried instead.
                if (activity.adLoaded) {
                    activity.finish();
                } else {
                    activity.showAdMobInterstitial();
                }
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        android.support.asynclayoutinflater.R.sendAdEvent(activity, new AdEvent(AdSource.FB, AdType.NATIVE, AdStatus.LOADED, activity.facebookAd.getPlacementId()));
        // Views are only touched while the activity is alive.
        if (!activity.destroyed) {
            activity.showLoadingState();
            // 8 is View.GONE, so the bar is hidden before the ad content is filled in.
            activity.progressBar.setVisibility(8);
            if (activity.facebookAd == null) {
                return;
            }
            // Builds a new AdChoices view for this ad on each load. removeAllViews keeps repeated
            // loads from stacking copies.
            com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(activity, activity.facebookAd);
            activity.containerAdChoice.removeAllViews();
            activity.containerAdChoice.addView(adChoicesView);
            // The AdChoices container is kept GONE, and the progress bar is then set to INVISIBLE
            // (4).
            activity.containerAdChoice.setVisibility(8);
            activity.progressBar.setVisibility(4);
            String title = activity.facebookAd.getAdTitle();
            NativeAd.Image adIcon = activity.facebookAd.getAdIcon();
            if (adIcon != null) {
                // Loads the icon as a bitmap whose corners are rounded by 8 dp converted to pixels
                // for this screen. With no icon, imgIconAd is left untouched.
                Glide.with(activity).load(adIcon.getUrl()).asBitmap()
                        .transform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(Glide.get(activity).getBitmapPool(), (int) DisplayUtils.dpToPx(8.0f, activity), 0)}).into(activity.imgIconAd);
            }
            String socialContext = activity.facebookAd.getAdSocialContext();
            String callToAction = activity.facebookAd.getAdCallToAction();
            String description = activity.facebookAd.getAdBody();
            activity.mediaView.setNativeAd(activity.facebookAd);
            // Empty title or call-to-action text leaves the layout's existing text in place.
            if (!TextUtils.isEmpty(title)) {
                activity.tvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(callToAction)) {
                activity.tvInstall.setText(callToAction);
            }
            if (!TextUtils.isEmpty(description)) {
                activity.tvDescription.setText(description);
            } else {
                // A missing body hides the description but keeps its space. A null social context
                // below uses GONE and collapses it; an empty but non-null social context is still
                // set.
                activity.tvDescription.setVisibility(View.INVISIBLE);
            }
            if (socialContext != null) {
                activity.tvSocialContext.setText(socialContext);
            } else {
                activity.tvSocialContext.setVisibility(8);
            }
            // These views are handed to the SDK as the ad's clickable area inside
            // container_ad_activity.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(activity.findViewById(R.id.container_load_ad));
            clickableViews.add(activity.findViewById(R.id.btn_load));
            clickableViews.add(activity.findViewById(R.id.media_ad));
            clickableViews.add(activity.findViewById(R.id.img_big_pic));
            clickableViews.add(activity.findViewById(R.id.img_icon_ad_activity));
            clickableViews.add(activity.findViewById(R.id.txt_title_ad_activity));
            clickableViews.add(activity.findViewById(R.id.txt_social_context_ad_activity));
            clickableViews.add(activity.findViewById(R.id.txt_description_ad_activity));
            activity.facebookAd.registerViewForInteraction(activity.findViewById(R.id.container_ad_activity), clickableViews);
            boolean active = activity.active;
        }
    }

    @Override
    public final void onAdClicked() {
        // Clicks and impressions are only reported as events; neither changes the screen.
        android.support.asynclayoutinflater.R.sendAdEvent(activity, new AdEvent(AdSource.FB, AdType.NATIVE, AdStatus.CLICKED, activity.facebookAd.getPlacementId()));
    }

    @Override
    public final void onLoggingImpression() {
        android.support.asynclayoutinflater.R.sendAdEvent(activity, new AdEvent(AdSource.FB, AdType.NATIVE, AdStatus.IMPRESSION, activity.facebookAd.getPlacementId()));
    }
}
