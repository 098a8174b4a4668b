/*
 * Handles native ad callbacks for MainFragment by writing directly into its fields and views. On
 * error it zeroes the fragment's counter, hides the overlay, circle and ad box, marks the ad as
 * not ready and stops the box animation. On load it fills the title, body, call-to-action, icon,
 * media and AdChoices views inside adMainContainer from fragment.facebookAd, registers the install
 * button for interaction, and then hands over to MainFragment.dropBoxWhenResumed.
 */
package com.alderen.cleaner.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.boosterandcleaner.elf.magic.R;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;

final class FacebookAdListener implements AdListener {

    private MainFragment fragment;
    private Context context;

    FacebookAdListener(MainFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onError(AdError error) {
        // Logs the counter value before it is reset.
        Log.w("FacebookAd", "counter : " + fragment.counter);
        MainFragment.setCounter(fragment, 0);
        fragment.blackOverlay.setVisibility(View.GONE);
        fragment.circle.setVisibility(View.GONE);
        fragment.boxLayout.setVisibility(View.GONE);
        MainFragment.setAdReady(fragment, false);
        fragment.boxLayout.clearAnimation();
        fragment.boxLayout.invalidate();
    }

    @Override
    public final void onAdLoaded() {
        if (fragment.facebookAd != null) {
            // Detaches the ad from views registered on an earlier load, so only the install button
            // registered below stays linked.
            fragment.facebookAd.unregisterView();
        }

        TextView txtAdTitle = (TextView) fragment.adMainContainer.findViewById(R.id.ad_title);
        TextView txtAdDescription = (TextView) fragment.adMainContainer.findViewById(R.id.ad_title_description);
        ImageView imgAdIcon = (ImageView) fragment.adMainContainer.findViewById(R.id.ad_title_image);
        Button btnAdInstall = (Button) fragment.adMainContainer.findViewById(R.id.ad_action_button);

        FrameLayout adChoicesContainer = (FrameLayout) fragment.adMainContainer.findViewById(R.id.container_ad_choices);
        MediaView adMedia = (MediaView) fragment.adMainContainer.findViewById(R.id.native_ad_media);
        // These reads use fragment.facebookAd directly, so it must be set whenever a load
        // succeeds.
        txtAdTitle.setText(fragment.facebookAd.getAdTitle());
        txtAdDescription.setText(fragment.facebookAd.getAdBody());
        btnAdInstall.setText(fragment.facebookAd.getAdCallToAction());

        com.facebook.ads.NativeAd.downloadAndDisplayImage(fragment.facebookAd.getAdIcon(), imgAdIcon);
        adMedia.setNativeAd(fragment.facebookAd);

        com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(context, fragment.facebookAd, true);
        // Clearing the container first keeps repeated loads from stacking AdChoices views.
        adChoicesContainer.removeAllViews();

        adChoicesContainer.addView(adChoicesView);

        if (fragment.facebookAd != null) {
            fragment.facebookAd.registerViewForInteraction(btnAdInstall);
        }

        MainFragment.dropBoxWhenResumed(fragment);
    }

    @Override
    public final void onAdClicked() { }

    @Override
    public final void onLoggingImpression() { }
}
