/*
 * Drives a VPN screen. It shows the device's public IP, ISP and country. The connect button shows
 * a rewarded ad, or loads an interstitial when none is ready. It starts or stops the VPN using a
 * profile stored in the app's assets. onCreate binds views, registers two broadcast receivers and
 * two VpnStatus listeners, and picks the connected or disconnected layout from PreferenceStore. It
 * then fetches IP details on a background thread and loads a rewarded ad. Work that finishes on
 * other threads is posted to the main looper before it touches views. onDestroy undoes each
 * registration, unbinds the views and sets destroyed, so late callbacks skip the UI.
 */
package com.alderen.cleaner.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.boosterandcleaner.elf.magic.R;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.gson.Gson;
import com.alderen.cleaner.ads.AdManager;
import com.alderen.cleaner.util.DisplayUtils;
import com.alderen.cleaner.util.EmptyHolder;
import com.alderen.cleaner.util.PreferenceStore;
import com.alderen.cleaner.util.StorageUtils;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.activities.ConfigConverter;
import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class MyVpnActivity extends AppCompatActivity {

    /**
     * Set to true only at the end of onDestroy. showIpInfo checks it, so an IP lookup that
     * finishes after the views are unbound changes nothing.
     */
    boolean destroyed;
    /**
     * True while the ad overlay is up, which blocks repeat taps in showRewardedVideoByVPN; only
     * hideAdPopup sets it back to false.
     */
    boolean adShowing;
    boolean unusedFlag;
    /**
     * Cleared by showIpInfo and set by setCountryChosen; while it is false, startVpn uses adapter
     * item 1 as the country.
     */
    boolean countryChosen;
    @BindView(R.id.first_oval)
    ImageView firstOval;
    @BindView(R.id.two_oval)
    ImageView twoOval;
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.isp)
    TextView isp;
    @BindView(R.id.ip)
    TextView ip;
    @BindView(R.id.popup)
    TextView popup;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.change_country)
    Button changeCountry;
    @BindView(R.id.param_vpn)
    View paramVPN;
    @BindView(R.id.action_button_vpn)
    View enableVpn;
    @BindView(R.id.action_button_vpn_on)
    View clockVpn;
    @BindView(R.id.clock)
    TextView clock;
    @BindView(R.id.start_one_oval)
    ImageView startOneOval;
    @BindView(R.id.start_two_oval)
    ImageView startTwoOval;
    @BindView(R.id.first_stage)
    View firstStage;
    @BindView(R.id.two_stage)
    View twoStage;
    @BindView(R.id.good_country)
    Button goodCountry;
    @BindView(R.id.param_vpn_second)
    View paramVPNSecond;
    @BindView(R.id.in_out_param)
    View inOutParam;
    @BindView(R.id.out)
    TextView out;
    @BindView(R.id.in)
    TextView in;
    @BindView(R.id.ad_under_view)
    View adUnderView;
    @BindView(R.id.ad_popup)
    View adPopup;
    @BindView(R.id.ad_popup_one_oval)
    ImageView adOneOval;
    @BindView(R.id.ad_popup_two_oval)
    ImageView adTwoOval;
    /**
     * Built from R.array.country_array in onCreate; startVpn reads item 1, so the array needs at
     * least two entries.
     */
    ArrayAdapter<CharSequence> countryAdapter;
    RewardedVideoAd rewardedAd;
    private Unbinder unbinder;
    /**
     * Created in onCreate around the clock view and passed to both receivers, so they share one
     * timer; onDestroy drops its pending messages and nulls it.
     */
    private TimeDisplayHandler clockTimer;
    private BroadcastReceiver stopReceiver;
    private BroadcastReceiver timeReceiver;
    private VpnStatus.StateListener stateListener;
    private VpnStatus.ByteCountListener byteCountListener;
    /**
     * removeCallbacksAndMessages(null) in onDestroy discards every queued message, so none runs
     * after destroy; the field is then nulled.
     */
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new VpnTimeoutHandler(this);

    public MyVpnActivity() {
        this.destroyed = false;
        this.adShowing = false;
        this.unusedFlag = false;
        this.countryChosen = false;
    }

    // Always marks the country as chosen, whatever value is passed.
    static boolean setCountryChosen(MyVpnActivity activity, boolean chosen) {
        activity.countryChosen = true;
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.myvpn_activity);
        this.unbinder = ButterKnife.bind(this);
        // Hidden (8 is GONE) until changeCountry reveals it and opens its dropdown.
        spinner.setVisibility(8);
        clockTimer = new TimeDisplayHandler(clock, false);
        MyVpnActivity ctx = this;
        // The stop receiver gets the shared timer and a callback into refreshVpnState; both
        // receivers are unregistered in onDestroy.
        stopReceiver = new TimerResetReceiver(clockTimer, () -> ctx.refreshVpnState());
        timeReceiver = new TimeUpdateReceiver(clock, clockTimer, false);
        registerReceiver(stopReceiver, new IntentFilter("MY_VPN_STOP_BROADCAST"));
        registerReceiver(timeReceiver, new IntentFilter("MY_VPN_TIME_BROADCAST"));
        countryAdapter = ArrayAdapter.createFromResource(this, R.array.country_array, R.layout.spinner_item);
        countryAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spinner.setAdapter(countryAdapter);
        spinner.setOnItemSelectedListener(new VpnCountrySelectedListener(this));
        // Both listeners are removed in onDestroy, like the receivers above.
        stateListener = new VpnStateListener(this);
        VpnStatus.addStateListener(stateListener);
        byteCountListener = (inBytes, outBytes, inDiff, outDiff) -> ctx.onByteCount(inBytes, outBytes, inDiff, outDiff);
        VpnStatus.addByteCountListener(byteCountListener);
        // When the stored state is disconnected, the connect layout is shown. Otherwise the stored
        // country name replaces the button text before the connected layout appears; an empty
        // stored value keeps the layout's own text.
        if (PreferenceStore.isVpnDisconnected(this)) {
            showDisconnectedLayout();
        } else {
            String selectedCountry = PreferenceManager.getDefaultSharedPreferences(this).getString("my_vpn_selected_country", "");
            if (!selectedCountry.isEmpty()) {
                goodCountry.setText(selectedCountry);
            }
            showConnectedLayout();
        }
        // Runs in both branches, so IP, ISP and country are looked up on every create.
        fetchIpInfo();
        AdManager.getInstance(this).loadRewarded(new RewardAdCallback(this));
    }

    /**
     * Reached through the stop receiver's callback; it re-fetches IP details and switches to the
     * disconnected layout.
     */
    private void refreshVpnState() {
        fetchIpInfo();
        showDisconnectedLayout();
    }

    /**
     * The update is posted to the main looper because views may only be touched on the UI thread;
     * inDiff and outDiff are not passed on.
     */
    private void onByteCount(long inBytes, long outBytes, long inDiff, long outDiff) {
        MyVpnActivity ctx = this;
        (new Handler(Looper.getMainLooper())).post(() -> ctx.updateTrafficText(inBytes, outBytes));
    }

    private void updateTrafficText(long inBytes, long outBytes) {
        // The null check covers an update that was posted before unbind but runs after it, once
        // the views are cleared.
        if (in != null && out != null) {
            in.setText(StorageUtils.formatSize(inBytes, 2, " "));
            out.setText(StorageUtils.formatSize(outBytes, 2, " "));
        }
    }

    /**
     * The two layouts differ mainly in which button shows, the connect button here being hidden
     * and the timer button shown; both keep firstStage visible and twoStage hidden.
     */
    final void showConnectedLayout() {
        twoStage.setVisibility(View.GONE);
        enableVpn.setVisibility(View.GONE);
        paramVPN.setVisibility(View.GONE);
        clockVpn.setVisibility(View.VISIBLE);
        firstStage.setVisibility(View.VISIBLE);
        inOutParam.setVisibility(View.VISIBLE);
        paramVPNSecond.setVisibility(View.VISIBLE);
    }

    /**
     * paramVPN keeps whatever visibility it has; showIpInfo makes it visible when the stored state
     * is disconnected.
     */
    final void showDisconnectedLayout() {
        clockVpn.setVisibility(View.GONE);
        inOutParam.setVisibility(View.GONE);
        paramVPNSecond.setVisibility(View.GONE);
        twoStage.setVisibility(View.GONE);
        enableVpn.setVisibility(View.VISIBLE);
        firstStage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each oval grows from 1.0 to 1.3 and shrinks back without end. With periods of 3000 ms
        // and 3500 ms the two drift apart and only line up again at a cycle boundary every 21000
        // ms.
        Animator firstAnimator = createScaleAnimator(firstOval, 1.0F, 1.3F, 3000L);
        Animator twoAnimator   = createScaleAnimator(twoOval,   1.0F, 1.3F, 3500L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(firstAnimator, twoAnimator);
        animatorSet.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick
    protected void showRewardedVideoByVPN() {
        // Ignored while the overlay is showing, so a double tap cannot open two ads.
        if (adShowing) {
            return;
        }

        // Offline, a short toast (0 is LENGTH_SHORT) is shown and no ad is requested.
        if (DisplayUtils.isNetworkAvailable(this)) {
            // The overlay and spinning ovals appear only on a live activity; the ad request below
            // runs either way.
            if (!isDestroyed()) {
                adUnderView.setVisibility(View.VISIBLE);
                adPopup.setVisibility(View.VISIBLE);
                Animator firstRotateAnimator = createRotateAnimator(this.adOneOval, 2500L, 0.0F, 360.0F);
                Animator secondRotateAnimator = createRotateAnimator(this.adTwoOval, 2500L, 360.0F, 0.0F);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(firstRotateAnimator, secondRotateAnimator);
                animatorSet.start();
                adShowing = true;
            }

            // A loaded rewarded ad is shown first. Otherwise an event is logged and an
            // interstitial is loaded with a callback that holds this activity.
            if (rewardedAd != null && rewardedAd.isLoaded()) {
                rewardedAd.show();
            } else {
                String key = "vpn_show_admob";
                android.support.asynclayoutinflater.R.logEvent(key);
                AdManager.getInstance(this).loadInterstitial(new VpnInterstitialAdCallback(this));
            }
        } else {
            Toast.makeText(this, "Connection problem", 0).show();
        }
    }

    @OnClick
    protected void disableVpn() {
        // Disconnecting is left to DisconnectVPN; this method changes no state on this screen.
        startActivity(new Intent(this, DisconnectVPN.class));
    }

    @OnClick
    protected void onBack() {
        onBackPressed();
    }

    @OnClick
    protected void changeCountry() {
        // Hides the popup, shows the spinner, then performClick opens its dropdown at once;
        // VpnCountrySelectedListener receives the choice.
        popup.setVisibility(8);
        spinner.setVisibility(0);
        spinner.performClick();
    }

    /**
     * Hides the popup when it is tapped; mainClick does the same for a tap on the main container.
     */
    @OnClick
    protected void disablePopUp() {
        popup.setVisibility(8);
    }

    @OnClick
    protected void mainClick() {
        popup.setVisibility(8);
    }

    @Override
    protected void onDestroy() {
        // The ad is released before super.onDestroy. Each receiver and VpnStatus listener added in
        // onCreate is then removed, so none calls back into this destroyed activity.
        if (rewardedAd != null) {
            rewardedAd.destroy(this);
        }
        super.onDestroy();
        unregisterReceiver(stopReceiver);
        unregisterReceiver(timeReceiver);
        VpnStatus.removeStateListener(stateListener);
        VpnStatus.removeByteCountListener(byteCountListener);
        uiHandler.removeCallbacksAndMessages(null);
        clockTimer.removeCallbacksAndMessages(null);
        uiHandler = null;
        clockTimer = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        destroyed = true;
    }

    /**
     * Android does not allow network I/O on the main thread, so each call starts a new thread.
     * Calls that overlap can each post a result, and whichever finishes last is shown.
     */
    final void fetchIpInfo() {
        MyVpnActivity ctx = this;
        (new Thread(() -> ctx.requestIpInfo())).start();
    }

    private void requestIpInfo() {
        // On IOException nothing is displayed; ResetUiRunnable is posted to the main thread
        // instead.
        try {
            // The JSON response is mapped by Gson into EmptyHolder, whose query, isp and country
            // fields showIpInfo displays.
            String endpoint = com.alderen.cleaner.web.ServerUrl.of("http://ip-api.com/json");
            URL url = new URL(endpoint);
            BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
            final EmptyHolder ipInfo = (new Gson()).fromJson(reader, EmptyHolder.class);
            reader.close();
            Handler handler = new Handler(Looper.getMainLooper());
            MyVpnActivity ctx = this;
            // The views are updated on the main looper, not on this worker thread.
            handler.post(() -> ctx.showIpInfo(ipInfo));
        } catch (IOException e) {
            (new Handler(Looper.getMainLooper())).post(new ResetUiRunnable(this));
        }
    }

    private void showIpInfo(EmptyHolder ipInfo) {
        // Skipped once destroyed, because unbind has already nulled the views.
        if (!this.destroyed) {
            this.ip.setText(ipInfo.query);
            this.isp.setText(ipInfo.isp);
            this.country.setText(ipInfo.country);
            // Every fresh lookup clears the chosen flag and resets the button text. A later
            // startVpn therefore uses adapter item 1 unless a country is picked again.
            this.countryChosen = false;
            this.changeCountry.setText("Change country");
            // The popup and parameter block appear only while the stored state is disconnected.
            if (PreferenceStore.isVpnDisconnected(this)) {
                this.popup.setVisibility(View.VISIBLE);
                this.paramVPN.setVisibility(View.VISIBLE);
            } else {
                this.popup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds two scale animators, one for X and one for Y, each running 1.0 to 1.3. A repeat count
     * of -1 means INFINITE and a mode of 2 means REVERSE, so each axis grows for duration ms and
     * shrinks for duration ms, forever. The linear interpolator set on the AnimatorSet applies to
     * both children.
     */
    private static Animator createScaleAnimator(View target, float from, float to, long duration) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, new float[]{1.0F, 1.3F});
        scaleX.setDuration(duration);
        scaleX.setRepeatCount(-1);
        scaleX.setRepeatMode(2);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, new float[]{1.0F, 1.3F});
        scaleY.setDuration(duration);
        scaleY.setRepeatCount(-1);
        scaleY.setRepeatMode(2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(scaleX, scaleY);
        return animatorSet;
    }

    /**
     * One rotation that never ends and turns back at each end, for example 0 to 360 and then 360
     * to 0, each leg lasting 2500 ms.
     */
    private static Animator createRotateAnimator(View target, long duration, float from, float to) {
        ObjectAnimator rotate = ObjectAnimator.ofFloat(target, View.ROTATION, new float[]{from, to});
        rotate.setRepeatCount(-1);
        rotate.setRepeatMode(2);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(2500L);
        return rotate;
    }

    /**
     * Becomes a no-op once views are unbound, because of the null checks. Unlike
     * showDisconnectedLayout, it also shows paramVPN and leaves the other blocks as they are.
     */
    static void showIdleLayout(MyVpnActivity activity) {
        if (activity.twoStage != null && activity.paramVPN != null && activity.enableVpn != null
                && activity.firstStage != null) {
            activity.twoStage.setVisibility(View.GONE);
            activity.paramVPN.setVisibility(View.VISIBLE);
            activity.enableVpn.setVisibility(View.VISIBLE);
            activity.firstStage.setVisibility(View.VISIBLE);
        }
    }

    static void hideAdPopup(MyVpnActivity activity) {
        // The overlay is hidden only on a live activity, and adShowing is cleared in that same
        // branch, so after destroy the flag stays true.
        if (!activity.isDestroyed()) {
            activity.adPopup.setVisibility(View.GONE);
            activity.adUnderView.setVisibility(View.GONE);
            activity.adShowing = false;
        }
    }

    // Imports the bundled profile and either disconnects it or launches the VPN with it.
    static void startVpn(MyVpnActivity activity) {
        // Moves to the connecting stage: the clock resets to 00:00:00, the parameter block and
        // first stage are hidden, and the second stage is shown with its spinning ovals.
        activity.popup.setVisibility(View.GONE);
        activity.clock.setText("00:00:00");
        activity.paramVPN.setVisibility(View.GONE);
        activity.firstStage.setVisibility(View.GONE);
        activity.twoStage.setVisibility(View.VISIBLE);
        // If no country was chosen, adapter item 1 becomes the shown and stored country and an
        // event is logged.
        if (!activity.countryChosen) {
            activity.country.setText(activity.countryAdapter.getItem(1));
            activity.changeCountry.setText(activity.countryAdapter.getItem(1));
            activity.goodCountry.setText(activity.countryAdapter.getItem(1));
            PreferenceStore.setVpnSelectedCountry(activity, activity.countryAdapter.getItem(1).toString());
            android.support.asynclayoutinflater.R.logEvent("default_vpn_Brazil");
        }
        Animator firstRotateAnimator = createRotateAnimator(activity.startOneOval, 2500L, 0.0F, 360.0F);
        Animator secondRotateAnimator = createRotateAnimator(activity.startTwoOval, 2500L, 360.0F, 0.0F);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(firstRotateAnimator, secondRotateAnimator);
        animatorSet.start();
        // The profile is read from the asset user1.ovpn, and ConfigConverter.doImport parses it
        // into converter.mResult.
        AssetManager assets = activity.getAssets();
        InputStream stream;
        try {
            stream = assets.open("user1.ovpn");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("MyTest", "ERROR");
            stream = null;
        }
        ConfigConverter converter = new ConfigConverter();
        converter.doImport(stream);
        VpnProfile mResult = converter.mResult;
        // The bundled profile is kept once: a re-import is a new UUID, so the stored one (and its UUID) is used.
        VpnProfile stored = ProfileManager.getInstance(activity).getProfileByName(mResult.getName());
        mResult = stored != null ? stored : mResult;
        Log.e("MyTest", mResult.getName());
        // The profile is added, then the profile list and the profile itself are saved, all before
        // any launch or disconnect.
        ProfileManager.getInstance(activity).addProfile(mResult);
        ProfileManager.getInstance(activity).saveProfileList(activity);
        ProfileManager.getInstance(activity).saveProfile(activity, mResult);
        // If the VPN is active on this same profile UUID, DisconnectVPN opens and the method
        // returns without launching again.
        if (VpnStatus.isVPNActive() && mResult.getUUIDString().equals(VpnStatus.getLastConnectedVPNProfile())) {
            activity.startActivity(new Intent(activity, DisconnectVPN.class));
            return;
        }
        ProfileManager.getInstance(activity).saveProfile(activity, mResult);
        // LaunchVPN receives the UUID string in the shortcutProfileUUID extra, with the MAIN
        // action.
        Intent intent = new Intent(activity, LaunchVPN.class);
        intent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", mResult.getUUID().toString());
        intent.setAction("android.intent.action.MAIN");
        activity.startActivity(intent);
    }
}
