/*
 * Shows a size received from the launching intent and a panel of ads. onCreate binds the views,
 * splits the "size" extra into a number and a unit for tvSize and tvSign, and starts a native ad
 * request through WhatsAppResultAdListener. The static setupAds then builds a fresh adapter with
 * one or two ad entries and parks the panel below the screen. animateAdsIn slides the panel back
 * up. A tapped entry goes to openLink, which opens its link in another app or shows a toast when
 * none can.
 */
package com.alderen.cleaner.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ads.AdManager;
import com.alderen.cleaner.ui.adapters.ResultInfoAdapter;
import com.alderen.cleaner.util.AnimationHelper;
import com.alderen.cleaner.util.DisplayUtils;
import com.alderen.cleaner.util.StorageUtils;
import com.alderen.cleaner.web.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class WhatsAppResult extends AppCompatActivity {
    /**
     * Unlike WhatsAppNothing, this adapter is created inside setupAds, so it stays null until
     * setupAds runs, and each call replaces it.
     */
    ResultInfoAdapter resultAdapter;
    private Unbinder unbinder;

    @BindView(R.id.tv_name)
    protected TextView tvName;

    @BindView(R.id.rv_ad)
    protected RecyclerView rvAd;

    @BindView(R.id.ll_ads)
    protected RelativeLayout llAds;

    @BindView(R.id.tv_size)
    protected TextView tvSize;

    @BindView(R.id.tv_sign)
    protected TextView tvSign;

    @BindView(R.id.rl_clean)
    protected RelativeLayout rlClean;

    /**
     * This annotation names no id; the click on rl_back is wired in WhatsAppResult_ViewBinding.
     */
    @OnClick
    protected void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatsapp_result);
        unbinder = ButterKnife.bind(this);
        String size = getIntent().getStringExtra("size");
        // Without the extra the size views keep their layout text; a non-numeric value makes
        // Long.valueOf throw NumberFormatException and onCreate fails.
        if (size != null) {
            long memory = Long.valueOf(size).longValue();
            // Element 0 of the returned array is the figure shown in tvSize and element 1 the unit
            // shown in tvSign.
            String[] info = StorageUtils.formatSizeParts(memory, 1);
            tvSize.setText(info[0]);
            tvSign.setText(info[1]);
        }
        AdManager.getInstance(this).loadNative(new WhatsAppResultAdListener(this));
    }

    private void openLink(AppInfo info) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(info.link));
        // resolveActivity returns null when no installed app handles the VIEW intent, and
        // startActivity would then throw, so the toast replaces it.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "No Intent available to handle action", 1).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreate stopped before ButterKnife.bind; unbind() throws on a
        // repeat, and this is its only call.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    /**
     * result must have finished onCreate, because rvAd and llAds are read here; the click listener
     * captures result, so a tap calls its openLink.
     */
    static void setupAds(WhatsAppResult result, com.facebook.ads.NativeAd nativeAd) {
        LinearLayoutManager manager = new LinearLayoutManager(result, 1, false);
        result.rvAd.setLayoutManager(manager);
        result.rvAd.setHasFixedSize(false);
        result.resultAdapter = new ResultInfoAdapter();
        result.resultAdapter.setListener(clicked -> result.openLink(clicked));
        result.rvAd.setAdapter(result.resultAdapter);
        List<AppInfo> list = new ArrayList<>();
        // The native entry is added only when nativeAd is non-null and isAdLoaded() is true. The admob
        // entry is always appended last, so the list holds one or two items.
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
        result.resultAdapter.setItems(list);
        // Keep the ad panel below the screen until it is animated in
        result.llAds.setTranslationY(DisplayUtils.getScreenHeight(result));
    }

    /**
     * Starts from the same screen-height offset that setupAds applied to llAds, so it is meant to
     * follow setupAds.
     */
    static void animateAdsIn(WhatsAppResult result) {
        ObjectAnimator animator = AnimationHelper.createTranslateBounce(result.llAds,
                DisplayUtils.getScreenHeight(result), 400L);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }
}
