/*
 * Shows a screen titled Whatsapp Cleaner with a back-arrow toolbar and an ad panel. onCreate
 * inflates the layout, binds rvAd and llAds, creates the shared ResultInfoAdapter and asks
 * AdManager for a native ad through WhatsAppNothingAdListener. The static setupAds fills the
 * adapter with ad entries and parks the panel below the screen, and animateAdsIn slides it back
 * up. setupAds uses the adapter made in onCreate, so onCreate must run first. The adapter's
 * listener hands a tapped entry to openLink, which opens its link in another app.
 */
package com.alderen.cleaner.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ads.AdManager;
import com.alderen.cleaner.ui.adapters.ResultInfoAdapter;
import com.alderen.cleaner.util.AnimationHelper;
import com.alderen.cleaner.util.DisplayUtils;
import com.alderen.cleaner.web.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class WhatsAppNothing extends AppCompatActivity {
    private Toolbar toolbar;
    private Unbinder unbinder;

    @BindView(R.id.rv_ad)
    protected RecyclerView rvAd;

    @BindView(R.id.ll_ads)
    protected RelativeLayout llAds;

    /**
     * Created once in onCreate and reused by setupAds; it is null before onCreate runs.
     */
    ResultInfoAdapter resultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsapp_nothing);
        unbinder = ButterKnife.bind(this);
        this.resultAdapter = new ResultInfoAdapter();
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is looked up with findViewById rather than ButterKnife, so a layout without
        // R.id.toolbar just skips the title and up-arrow setup.
        if (this.toolbar != null) {
            this.toolbar.setTitle("Whatsapp Cleaner");
            // Context.getColor exists from API 23; older versions fall back to Resources.getColor.
            if (Build.VERSION.SDK_INT >= 23) {
                this.toolbar.setTitleTextColor(getColor(R.color.colorWarningTextOne));
            } else {
                this.toolbar.setTitleTextColor(getResources().getColor(R.color.colorWarningTextOne));
            }
            setSupportActionBar(this.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_back);
        }
        AdManager.getInstance(this).loadNative(new WhatsAppNothingAdListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with this fixed id triggers onBackPressed; every item, that one included,
        // is still passed to the superclass and its result returned.
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void openLink(AppInfo info) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(info.link));
        // resolveActivity checks that some installed app can handle the VIEW intent; without a
        // match startActivity would throw ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "No Intent available to handle action", 1).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreate never reached ButterKnife.bind; this is the only unbind()
        // call, so the binding's once-only rule holds.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    /**
     * nothing must have finished onCreate, since rvAd, llAds and resultAdapter are all read here.
     */
    static void setupAds(WhatsAppNothing nothing, com.facebook.ads.NativeAd nativeAd) {
        LinearLayoutManager manager = new LinearLayoutManager(nothing, 1, false);
        nothing.rvAd.setLayoutManager(manager);
        nothing.rvAd.setHasFixedSize(false);
        nothing.resultAdapter.setListener(clicked -> nothing.openLink(clicked));
        nothing.rvAd.setAdapter(nothing.resultAdapter);
        List<AppInfo> list = new ArrayList<>();
        // The native entry is added only when nativeAd is non-null and isAdLoaded() is true. The admob
        // entry is always appended last, so the list holds one or two items and is never empty.
        if (nativeAd != null) {
            AppInfo nativeInfo = new AppInfo();
            nativeInfo.nativeAd = nativeAd;
            if (nativeAd.isAdLoaded()) {
                list.add(nativeInfo);
            }
        }
        AppInfo admobInfo = new AppInfo();
        admobInfo.isAdmob = true;
        list.add(admobInfo);
        nothing.resultAdapter.setItems(list);
        // Keep the ad panel below the screen until it is animated in
        nothing.llAds.setTranslationY(DisplayUtils.getScreenHeight(nothing));
    }

    /**
     * Animates llAds starting from the same screen-height offset that setupAds applied, so it is
     * meant to run after setupAds.
     */
    static void animateAdsIn(WhatsAppNothing nothing) {
        ObjectAnimator animator = AnimationHelper.createTranslateBounce(nothing.llAds,
                DisplayUtils.getScreenHeight(nothing), 400L);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }
}
