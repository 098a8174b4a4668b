/*
 * Drives the home screen. onCreateView binds the views, and onViewCreated fills the RAM and
 * storage gauges, decides whether the rate panel shows, registers the VPN broadcast receivers,
 * starts the native ad load and puts DrawerFragment in the drawer. Drawer choices arrive as
 * DrawerItem events, which are handled only between onStart and onStop. Listener and task classes
 * in this package are given the fragment and reach back through the static helpers and
 * package-visible methods. onDestroyView undoes the set-up before the views are unbound.
 */
package com.alderen.cleaner.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alderen.cleaner.device.ram.MemoryInfoProvider;
import com.alderen.cleaner.ui.activity.MyVpnActivity;
import com.alderen.cleaner.ui.activity.TimeDisplayHandler;
import com.alderen.cleaner.ui.activity.TimeUpdateReceiver;
import com.alderen.cleaner.ui.activity.TimerResetReceiver;
import com.alderen.cleaner.ui.activity.WhatsAppMainActivity;
import com.alderen.cleaner.util.AnimationHelper;
import com.alderen.cleaner.util.DeviceInfo;
import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.util.StorageUtils;
import com.alderen.cleaner.web.SchedulerFactory;
import com.boosterandcleaner.elf.magic.R;
import com.facebook.ads.NativeAd;
import com.github.florent37.arclayout.ArcLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen: RAM and storage gauges, the feature tiles, the drawer toggle, the rate panel, the
 * VPN status with its clock and the boxed native ad.
 */
public class MainFragment extends BaseFragment {

    /**
     * ButterKnife.bind fills these view fields in onCreateView and unbind clears them in
     * onDestroyView, so they can be used only while the view exists.
     */
    TextView usedStoragePercent;
    TextView romPercents;
    ProgressBar romProgress;
    TextView ramPercents;
    ProgressBar ramProgress;
    ConstraintLayout cleanCache;
    View blackOverlay;
    LinearLayout adMain;
    RelativeLayout adMainContainer;
    RelativeLayout boxLayout;
    ArcLayout circle;
    ImageView boxView;
    ImageView parachuteView;
    ImageView closeAd;
    FrameLayout adMobView;
    DrawerLayout mDrawerLayout;
    ImageView mDrawerToggle;
    View viewRate;
    View rateBlackOverlay;
    ImageView star1;
    ImageView star2;
    ImageView star3;
    ImageView star4;
    ImageView star5;
    TextView vpnSection;
    View timeSection;
    TextView clockMinutes;

    int counter;
    NativeAd facebookAd;
    /**
     * Kept so that onDestroyView can cancel a box animation still running when the view goes.
     */
    Animator boxAnimation;

    /**
     * Gates showAd: the ad panel opens only once a load has set this to true.
     */
    private boolean adReady;
    private Unbinder unbinder;
    private final Handler handler = new Handler();
    /**
     * Created together in showVpnState, where the receivers are registered; onDestroyView
     * unregisters them.
     */
    private TimeDisplayHandler clock;
    private TimeUpdateReceiver timeUpdateReceiver;
    private TimerResetReceiver timerResetReceiver;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showGauges();
        viewRate.setVisibility(isRateAllowed() ? View.VISIBLE : View.GONE);
        // The overlay follows the panel, so the two show or hide together.
        rateBlackOverlay.setVisibility(viewRate.getVisibility());
        showVpnState();
        loadBoxAd();
        // replace keeps a single drawer fragment in the container when the view is recreated.
        getChildFragmentManager().beginTransaction().replace(R.id.drawer_container, DrawerFragment.newInstance()).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so drawer events reach this fragment only while it
        // is started.
        EventBus.getDefault().register(this);
        // The VPN screen may have connected or disconnected while this screen was kept behind it.
        boolean disconnected = PreferenceStore.isVpnDisconnected(getContext());
        vpnSection.setText(disconnected ? R.string.vpn_disconnected : R.string.vpn_connected);
        timeSection.setVisibility(disconnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawerItem(DrawerItem item) {
        // The drawer closes first, whatever the item, so it is not left open behind the next
        // screen.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        switch (item) {
            case CHECK_UPDATE:
            case RATE_US:
                openStorePage();
                break;
            case STORAGE:
                startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
                break;
            case SETTINGS:
                open(SettingsMainFragment.newInstance());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        Context context = getContext();
        // Both receivers are registered together in showVpnState, so a single null check covers
        // both.
        if (context != null && timeUpdateReceiver != null) {
            context.unregisterReceiver(timeUpdateReceiver);
            context.unregisterReceiver(timerResetReceiver);
        }
        // Removes queued clock messages with what 1000, then every pending task on handler,
        // including a delayed HideRateViewTask, so none of them runs after the views are gone.
        clock.removeMessages(1000);
        handler.removeCallbacksAndMessages(null);
        if (boxAnimation != null) {
            boxAnimation.cancel();
        }
        if (facebookAd != null) {
            // A load that ends after the view is gone must not reach the unbound ad views.
            facebookAd.setAdListener(null);
        }
        // After this the bound view fields are cleared, so anything that touches them must be
        // stopped above.
        unbinder.unbind();
        super.onDestroyView();
    }

    private void showGauges() {
        MemoryInfoProvider ram = getRamManager();
        long total = ram.getTotalMemory();
        // Used RAM in whole percent, rounded down: a total of 4000 with 1000 available gives 3000
        // * 100 / 4000 = 75. A total of 0 gives 0 instead of dividing by zero, and the product is
        // a long, so large byte counts don't overflow.
        int ramPercent = total > 0 ? (int) ((total - ram.getAvailableMemory()) * 100 / total) : 0;
        int romPercent = (int) StorageUtils.getUsedStoragePercent(Environment.getExternalStorageDirectory());
        ramProgress.setProgress(ramPercent);
        romProgress.setProgress(romPercent);
        usedStoragePercent.setText(getString(R.string.used_storage_percents, romPercent));
        // The bars are set at once, while the two labels are left to these animators, which start
        // right away.
        Animator ramCount = AnimationHelper.createCountAnimator(0, ramPercents, 0, ramPercent);
        Animator romCount = AnimationHelper.createCountAnimator(0, romPercents, 0, romPercent);
        ramCount.start();
        romCount.start();
    }

    private boolean isRateAllowed() {
        // Shows the panel only while the rate flag is set and no cancel time is stored.
        // closeRateDialog stores the current time, which is nonzero, so after it the panel stays
        // hidden.
        return PreferenceStore.isShowRateDialog(getContext()) && PreferenceStore.getCancelRateTime(getContext()) == 0;
    }

    private void showVpnState() {
        Context context = getContext();
        clock = new TimeDisplayHandler(clockMinutes, true);
        timeUpdateReceiver = new TimeUpdateReceiver(clockMinutes, clock, true);
        // Given to the timer-reset receiver; it shows the same disconnected state that onStart
        // sets from the stored flag.
        timerResetReceiver = new TimerResetReceiver(clock, () -> {
            vpnSection.setText(R.string.vpn_disconnected);
            timeSection.setVisibility(View.GONE);
        });
        // This runs on every onViewCreated and onDestroyView unregisters both, which keeps one
        // registration of each at a time.
        context.registerReceiver(timeUpdateReceiver, new IntentFilter("MY_VPN_TIME_BROADCAST"));
        context.registerReceiver(timerResetReceiver, new IntentFilter("MY_VPN_STOP_BROADCAST"));
    }

    private void loadBoxAd() {
        Context context = getContext();
        // The slot is requested only until one has been recorded. enqueue returns before the reply
        // comes, so the ad below is built from the slot already stored.
        if (!PreferenceStore.isSlotReceived(context)) {
            SchedulerFactory.getSchedulerApi().getShedulerTime(context.getPackageName(), DeviceInfo.getDeviceId(context))
                    .enqueue(new ScheduleTimeAdCallback(this, context));
        }
        facebookAd = new NativeAd(context, PreferenceStore.getFbSlot(context));
        facebookAd.setAdListener(new FacebookAdListener(this, context));
        facebookAd.loadAd();
    }

    // Reset by the ad listener when a load fails.
    static void setCounter(MainFragment fragment, int counter) {
        fragment.counter = counter;
    }

    // Whether the loaded ad may be opened from the box.
    static void setAdReady(MainFragment fragment, boolean ready) {
        fragment.adReady = ready;
    }

    // The ad has loaded: drop the box once the screen is resumed.
    static void dropBoxWhenResumed(MainFragment fragment) {
        fragment.adReady = true;
        // adReady is set before the task is queued, so showAd works even while the drop waits for
        // the fragment to resume.
        fragment.runWhenResumed(new StartAnimationTask(fragment));
    }

    // The box falls in on its parachute while the arc behind it appears.
    static Animator createBoxDropAnimator(MainFragment fragment) {
        fragment.boxLayout.setVisibility(View.VISIBLE);
        // Starts one screen height above its place and ends there: on a 1920-pixel-tall display,
        // translationY runs from -1920 to 0 over 1200 ms and rebounds at the end.
        ObjectAnimator drop = ObjectAnimator.ofFloat(fragment.boxLayout, View.TRANSLATION_Y,
                -fragment.getResources().getDisplayMetrics().heightPixels, 0f).setDuration(1200);
        drop.setInterpolator(new BounceInterpolator());
        drop.addListener(new MainAnimationStartListener(fragment));
        AnimatorSet set = new AnimatorSet();
        set.play(drop);
        set.addListener(new MainAnimationEndListener(fragment));
        set.addListener(new MainAnimationNoOpListener(fragment));
        // Returned unstarted for the caller to start. The set's two listeners cover the whole set,
        // and the start listener covers only the drop.
        return set;
    }

    void onAnimationFinished() {
        parachuteView.setVisibility(View.GONE);
    }

    void showAd() {
        if (adReady) {
            adMain.setVisibility(View.VISIBLE);
            blackOverlay.setVisibility(View.VISIBLE);
        }
    }

    void closeAd() {
        adMain.setVisibility(View.GONE);
        blackOverlay.setVisibility(View.GONE);
    }

    void onDrawerToggleClick() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

    void clickOnStars(ImageView star) {
        ImageView[] stars = {star1, star2, star3, star4, star5};
        // mark is the tapped star's 1-based position, or 0 if the view is none of the five.
        // Tapping star3 gives 3, which lights stars 1 to 3 and dims 4 and 5.
        int mark = 0;
        for (int i = 0; i < stars.length; i++) {
            if (stars[i] == star) {
                mark = i + 1;
            }
        }
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < mark ? R.drawable.star_on : R.drawable.star_off);
        }
        if (mark >= 4) {
            openStorePage();
        }
        // The overlay goes at once, and HideRateViewTask runs on handler 300 ms later.
        rateBlackOverlay.setVisibility(View.GONE);
        handler.postDelayed(new HideRateViewTask(this), 300);
    }

    void closeRateDialog() {
        PreferenceStore.setCancelRateTime(getContext(), System.currentTimeMillis());
        viewRate.setVisibility(View.GONE);
        rateBlackOverlay.setVisibility(View.GONE);
    }

    void openVPN() {
        startActivity(new Intent(getContext(), MyVpnActivity.class));
    }

    void openWhatsAppActivity() {
        startActivity(new Intent(getContext(), WhatsAppMainActivity.class));
    }

    void boost() {
        open(new SpeedUpFragment2());
    }

    void clean() {
        open(new CleanFragment());
    }

    void junkCache() {
        open(new JunkFragment());
    }

    void topApps() {
        open(new TopAppsFragment());
    }

    private void open(Fragment screen) {
        // Adds the change to the back stack, so Back returns here. replace destroys this
        // fragment's view, which runs onDestroyView.
        getFragmentManager().beginTransaction().replace(R.id.main_fragment, screen).addToBackStack(null).commit();
    }

    private void openStorePage() {
        // Opens this app's own package through the market scheme; startActivity throws
        // ActivityNotFoundException if no app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
    }
}
