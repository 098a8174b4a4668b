/*
 * Shows the result screen after a boost or clean run. It picks a boost panel or a cache panel by
 * comparing the title argument with the boost and clean strings, and it can swap that panel for a
 * card that asks for the draw-over-other-apps permission. onCreate reads the arguments that
 * newInstance stored. onViewCreated then fills the chosen panel, decides between the panel and the
 * permission card, and starts a native ad load, whose result comes back through setAd to
 * onNativeAdLoaded. A grant-button click either opens the system overlay settings or, once the
 * permission is held, replaces main_fragment with the matching follow-up screen.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ads.AdManager;
import com.alderen.cleaner.ui.adapters.ResultInfoAdapter;
import com.alderen.cleaner.ui.fragment.dialogs.RateDialogCallback;
import com.alderen.cleaner.util.AnimationHelper;
import com.alderen.cleaner.util.PermissionType;
import com.alderen.cleaner.util.DisplayUtils;
import com.alderen.cleaner.util.StorageUtils;
import com.alderen.cleaner.web.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class ResultFragment extends BaseFragment implements RateDialogCallback {
    @BindView(R.id.rl_boost) protected RelativeLayout rlBoost;
    @BindView(R.id.tv_name) protected TextView tvName;
    @BindView(R.id.tv_string_3) protected TextView tv_string_3;
    @BindView(R.id.tv_string_4) protected TextView tv_string_4;
    @BindView(R.id.rv_ad) protected RecyclerView rvAd;
    @BindView(R.id.ll_ads) protected RelativeLayout llAds;
    @BindView(R.id.img_rocket) protected ImageView imgRocket;
    @BindView(R.id.ll_text) protected LinearLayout llText;
    @BindView(R.id.tv_size) protected TextView tvSize;
    @BindView(R.id.tv_sign) protected TextView tvSign;
    @BindView(R.id.tv_ram) protected TextView tvRam;
    @BindView(R.id.tv_sign_cache) protected TextView tvSignCache;
    @BindView(R.id.tv_size_cache) protected TextView tvSizeCache;
    @BindView(R.id.rl_clean) protected RelativeLayout rlClean;
    @BindView(R.id.container_permission) protected ViewGroup permissionContainer;
    @BindView(R.id.txt_permission_title) protected TextView permissionTitleTV;
    @BindView(R.id.txt_permission_desc) protected TextView permissionDescTV;
    @BindView(R.id.btn_permission_grant) protected Button permissionGrantButton;
    @BindView(R.id.img_permission_icon) protected ImageView permissionIconIV;

    /**
     * The boost or clean panel shown by onViewCreated. It is set only when titleText equals one of
     * those two strings, and the grant button compares it by reference to choose the next screen.
     */
    private ViewGroup currentPanel;
    /**
     * Set true on every grant-button click and never reset in this class. Together with a held
     * overlay permission, it switches the card to its granted texts.
     */
    private boolean permissionGranted;
    /**
     * When true and the overlay permission is missing, the permission card replaces the result
     * panel.
     */
    private boolean askPermission;

    /**
     * Set when the overlay settings screen is launched. The next onViewCreated logs whether the
     * permission was granted and then clears it.
     */
    private boolean overlayCheckPending;

    public static ResultFragment newInstance(String titleText, String subtitleText, String footerText) {
        // Same as the four-argument form, with askPermission set to true.
        return newInstance(titleText, subtitleText, footerText, true);
    }

    public static ResultFragment newInstance(String titleText, String subtitleText, String footerText,
                                             boolean askPermission) {
        // These keys must stay in step with onCreate, which reads them back and defaults
        // askPermission to true.
        Bundle args = new Bundle();
        args.putString("str1", titleText);
        args.putString("str3", subtitleText);
        args.putString("str4", footerText);
        args.putBoolean("ask_permission", askPermission);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, or no title key, the method pops the back stack and returns before any text
        // field is assigned.
        if (bundle == null) {
            getFragmentManager().popBackStack();
            return;
        }
        if (!bundle.containsKey("str1")) {
            getFragmentManager().popBackStack();
            return;
        }
        titleText = bundle.getString("str1");
        subtitleText = bundle.getString("str3");
        footerText = bundle.getString("str4");
        askPermission = bundle.getBoolean("ask_permission", true);
    }

    @OnClick(R.id.rl_back) protected void back() {
        getFragmentManager().popBackStack();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        // Fills every @BindView field; each lookup is required, so an id missing from
        // fragment_result makes binding throw.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Boost branch: shows the RAM panel and picks the boost wording for the permission card.
        if (titleText.equals(getString(R.string.boost))) {
            llText.setVisibility(View.GONE);
            rlClean.setVisibility(View.GONE);
            rlBoost.setVisibility(View.VISIBLE);
            imgRocket.setVisibility(View.GONE);
            tvSize.setText(subtitleText);
            tvSign.setText(footerText);
            long ram = getRamManager().getUsedMemory();
            long size = getRamManager().getTotalMemory();
            // Shows used memory, a slash, then total memory, each passed through
            // StorageUtils.formatSize.
            tvRam.setText(StorageUtils.formatSize(ram, 1, "")
                    + "/" + StorageUtils.formatSize(size, 1, ""));
            currentPanel = rlBoost;

            // The granted texts appear only if the grant button was clicked in this instance and
            // the overlay permission is now held.
            if (permissionGranted && PermissionType.OVERLAY.isGranted(getActivity())) {
                permissionTitleTV.setText(R.string.result_permission_title_boost_granted);
                permissionDescTV.setText(R.string.result_permission_desc_boost_granted);
                permissionGrantButton.setText(R.string.result_permission_grant_boost_granted);
            } else {
                permissionTitleTV.setText(R.string.result_permission_title_boost);
                permissionDescTV.setText(R.string.result_permission_desc_boost);
                permissionGrantButton.setText(R.string.result_permission_grant_boost);
            }
            permissionIconIV.setImageResource(R.drawable.icon_app_start);
        }

        // Clean branch: mirrors the boost branch on the cache panel. The ungranted description
        // embeds subtitle and footer joined by a space, e.g. "120 MB" and "freed" become "120 MB
        // freed".
        if (titleText.equals(getString(R.string.clean))) {
            llText.setVisibility(View.GONE);
            rlClean.setVisibility(View.VISIBLE);
            rlBoost.setVisibility(View.GONE);
            imgRocket.setVisibility(View.GONE);
            tvSizeCache.setText(subtitleText);
            tvSignCache.setText(footerText);
            currentPanel = rlClean;

            if (permissionGranted && PermissionType.OVERLAY.isGranted(getActivity())) {
                permissionTitleTV.setText(R.string.result_permission_title_cache_granted);
                permissionDescTV.setText(R.string.result_permission_desc_cache_granted);
                permissionGrantButton.setText(R.string.result_permission_grant_cache_granted);
            } else {
                permissionTitleTV.setText(R.string.result_permission_title_cache);
                permissionDescTV.setText(getString(R.string.result_permission_desc_cache, subtitleText + " " + footerText));
                permissionGrantButton.setText(R.string.result_permission_grant_cache);
            }
            permissionIconIV.setImageResource(R.drawable.icon_app_start);
        }
        // Logs the outcome of the settings trip started by the grant button once, then clears the
        // flag so later view creations do not log it again.
        if (overlayCheckPending) {
            if (PermissionType.OVERLAY.isGranted(getActivity())) {
                android.support.asynclayoutinflater.R.logEvent("PERMISSION_OVERLAY_GRANTED");
            } else {
                android.support.asynclayoutinflater.R.logEvent("PERMISSION_OVERLAY_NOT_GRANTED");
            }
            overlayCheckPending = false;
        }
        
        // Worked cases: askPermission true with overlay missing shows the card; askPermission
        // false with overlay missing shows the panel; overlay held after a grant click shows the
        // card with granted texts; overlay held without a click shows the panel.
        if ((askPermission && !PermissionType.OVERLAY.isGranted(getActivity())) || (PermissionType.OVERLAY.isGranted(getActivity()) && permissionGranted)) {
            permissionContainer.setVisibility(View.VISIBLE);
            currentPanel.setVisibility(View.GONE);
        } else {
            permissionContainer.setVisibility(View.GONE);
            currentPanel.setVisibility(View.VISIBLE);
        }
        // The adapter is rebuilt on each view creation, so a later ad result fills this view's
        // list. Tapping an item opens its link.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvAd.setLayoutManager(mLayoutManager);
        rvAd.setHasFixedSize(false);
        adLoaded = false;
        adapter = new ResultInfoAdapter();
        adapter.setListener(info -> openLink(info));
        rvAd.setAdapter(adapter);
        // The listener holds this fragment. Results that arrive while the fragment is not resumed
        // are ignored by onNativeAdLoaded.
        AdManager.getInstance(getContext()).loadNative(new ResultAdListener(this));

        tvName.setText(titleText);
        tv_string_3.setText(subtitleText);
        tv_string_4.setText(footerText);

        // Both blocks grow from half size to full over 900 ms.
        AnimationHelper.createScaleBounce(llText, 0.5f, 1f).setDuration(900).start();
        AnimationHelper.createScaleBounce(rlBoost, 0.5f, 1f).setDuration(900).start();
    }

    @OnClick(R.id.btn_permission_grant) protected void onPermissionGrantClicked() {
        // With the permission held and an earlier click recorded, main_fragment is replaced by the
        // screen matching the current panel, without adding to the back stack.
        if (permissionGranted && PermissionType.OVERLAY.isGranted(getActivity())) {
            if (currentPanel == rlBoost)
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, new SpeedUpFragment2()).commit();
            if (currentPanel == rlClean)
                getFragmentManager().beginTransaction().replace(R.id.main_fragment, new CleanFragment()).commit();
        } else {
        // Otherwise, opens the system screen that grants overlay permission to this package, and
        // marks the result to be logged by the next onViewCreated.
        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName())));
            overlayCheckPending = true;
        }
        // Set on both paths, so a click that only opened settings still counts for the next check.
        // That check also requires the real permission.
        permissionGranted = true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    private void openLink(AppInfo info) {
        // Opens the item's link in any app that handles ACTION_VIEW. The resolveActivity check
        // avoids starting an intent that nothing can handle and shows a toast instead.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.link));
        if (browserIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(browserIntent);
        } else {
            Toast.makeText(getActivity(), "No Intent available to handle action", Toast.LENGTH_LONG).show();
        }
    }

    // Called by ResultAdListener with the loaded ad, or null when the load failed.
    void setAd(com.facebook.ads.NativeAd nativeAd) {
        onNativeAdLoaded(this, nativeAd);
    }

    // Fills the ad list and slides the ad panel and rocket in from the bottom of the screen.
    static void onNativeAdLoaded(ResultFragment fragment, com.facebook.ads.NativeAd nativeAd) {
        // Runs only when isDetached() and isRemoving() are false and isResumed() is true. All three are evaluated, since &
        // does not short-circuit.
        if (!fragment.isDetached() & !fragment.isRemoving() & fragment.isResumed()) {
            List<AppInfo> list = new ArrayList<>();
            if (nativeAd != null) {
                AppInfo nativeAdInfo = new AppInfo();
                nativeAdInfo.nativeAd = nativeAd;
                // The native ad is listed only when nativeAd.isAdLoaded() is true. The AdMob entry is
                // always added last, so the list holds one or two items.
                if (nativeAd.isAdLoaded()) {
                    list.add(nativeAdInfo);
                }
            }
            AppInfo admobInfo = new AppInfo();
            admobInfo.isAdmob = true;
            list.add(admobInfo);
            // Replaces the adapter's items and redraws the whole list.
            fragment.adapter.setItems(list);
            fragment.adapter.notifyDataSetChanged();
            // The panel is pushed one screen height down, off screen. It then slides back after a
            // 500 ms delay, over 1200 ms with an accelerating curve, and the end listener receives
            // the fragment.
            fragment.llAds.setTranslationY(DisplayUtils.getScreenHeight(fragment.getContext()));
            ObjectAnimator animator = AnimationHelper.createTranslateBounce(fragment.llAds,
                    DisplayUtils.getScreenHeight(fragment.getContext()), 1200L);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addListener(new ResultAnimationEndListener(fragment));
            animator.setStartDelay(500L);
            animator.start();
            // The rocket starts from the same offset and rises to rest over 1200 ms with no delay,
            // so it leads the ad panel by 500 ms.
            fragment.imgRocket.setTranslationY(DisplayUtils.getScreenHeight(fragment.getContext()));
            fragment.imgRocket.animate().translationY(0.0F).setDuration(1200L).start();
        }
    }

    /**
     * Created in onViewCreated; onNativeAdLoaded replaces its item list.
     */
    ResultInfoAdapter adapter;
    private boolean adLoaded = false;

}
