/*
 * Shows the boost screen, a full-screen overlay window drawn over other apps, and animates it
 * while apps from a list are opened in their system settings screens. startBoost adds the overlay
 * and drops ignored packages. It then starts the fade-in, broadcasts that force-stopping is on and
 * opens the settings of the last app in the list. Broadcasts from the accessibility side reach the
 * service through accessibilityReceiver. The animators built here drive the blade spin, the halo
 * pulse and the icon fade and pop. The counters and the launched and backPressed flags are
 * package-private, so the receiver and listener objects built with this service can reach them.
 * The flags decide which MainActivity screen onDestroy opens.
 */
package com.alderen.cleaner.device.ram;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.activity.MainActivity;
import com.alderen.cleaner.util.ServiceUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class BoosterService2 extends Service
{
    /**
     * startBoost removes these packages from every list, so they are never opened or counted.
     */
    public static final List<String> IGNORED_PACKAGES = Arrays.asList("com.facebook.katana", "com.facebook.lite");
    /**
     * Set by startBoost. onBackClicked calls it, and that click can only happen once startBoost
     * has added the overlay, so it is not null there.
     */
    BoostCallback listener;
    @BindView(R.id.img_apps)
    protected ImageView imgApps;
    @BindView(R.id.img_halo)
    protected ImageView haloView;
    @BindView(R.id.blade_layout)
    protected FrameLayout bladeLayout;
    @BindView(R.id.blades_background)
    protected ImageView bladesBackground;
    @BindView(R.id.blades_view)
    protected ImageView bladesView;
    @BindView(R.id.tv_app_count)
    protected TextView tvAppCount;
    @BindView(R.id.rl_back)
    protected RelativeLayout rlBack;
    @BindView(R.id.tv_total_size)
    protected TextView tvAppsTotalSize;
    @BindView(R.id.root)
    RelativeLayout root;
    private LayoutInflater inflater;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * This is the caller's own list, which startBoost filters in place.
     */
    List<AppEntry> apps;

    Animator pulseAnimator;
    Animator rotateAnimator;
    Animator fadeInAnimator;
    Animator scaleAnimator;
    /**
     * Counts the apps still to go after the one being handled. It starts at size minus one and is
     * lowered through decrementRemaining.
     */
    int remaining;
    int total;
    /**
     * Once true, onDestroy opens no MainActivity screen.
     */
    boolean launched = false;
    private float initialX;
    private View overlayView;
    /**
     * Set by the back button, so onDestroy opens MainActivity with typeView 1 instead of 2.
     */
    private boolean backPressed = false;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it is live for the whole life of
     * the service.
     */
    private final BroadcastReceiver accessibilityReceiver = new AnimationStartReceiver(this);
    private final IBinder binder = new LocalBinder(this);

    // Always builds the fade-out animator of the blade layout, whatever the flag says.
    Animator createVortexFadeAnimator(boolean fadeOut) {
        return createFadeAnimator(true);
    }

    /**
     * Sets launched to true whatever the launched argument is, and always returns true.
     */
    static boolean markLaunched(BoosterService2 service, boolean launched) {
        service.launched = true;
        return true;
    }

    /** Takes the overlay off the screen; launched set means onDestroy opens no screen of its own. */
    void removeViewWithCallback(boolean launched) {
        // Because of that, removeViewWithCallback(false) also marks the service launched.
        markLaunched(this, launched);
        if (overlayView != null) {
            windowManager.removeView(overlayView);
            // Nulled so that onDestroy does not try to remove the same view a second time.
            overlayView = null;
        }
    }

    /**
     * Decrements first, so it returns the new count: with remaining at 2 it returns 1.
     */
    static int decrementRemaining(BoosterService2 service) {
        return --service.remaining;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY, the system does not recreate the service on its own after the
        // process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(accessibilityReceiver, new IntentFilter("com.boosterandcleaner.elf.magicBROADCAST_ACCESSIBILITY"));

        // The same window manager adds the overlay in startBoost and removes it in
        // removeViewWithCallback and onDestroy.
        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        // From Android O, apps may only add overlay windows of type TYPE_APPLICATION_OVERLAY.
        // Older versions use TYPE_SYSTEM_ERROR instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT
            );
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // From KitKat up to O, the window also asks for a translucent status bar.
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_BLUR_BEHIND |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    PixelFormat.TRANSLUCENT);
        } else{
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_BLUR_BEHIND |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT);
        }

        layoutParams.gravity = Gravity.TOP;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layoutParams built above are what apply when
        // startBoost adds the view.
        overlayView = inflater.inflate(R.layout.fragment_speed_up_animations, null);
        // Fills the @BindView fields from the inflated overlay through
        // BoosterService2_ViewBinding. Every view is required, so a missing id fails here rather
        // than later.
        ButterKnife.bind(this, overlayView);
        // Converts 25 dp to pixels, rounding up, and uses it as the root's top padding. At density
        // 2.0 that is 50 px; at 1.5 it is 37.5, rounded up to 38 px.
        int value2 = (int)Math.ceil(25.0f * this.getApplicationContext().getResources().getDisplayMetrics().density);
        root.setPadding(0, value2, 0, 0);
        overlayView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // measure(0, 0) passes an UNSPECIFIED spec of size 0, so each view works out its wanted
        // size before the overlay is attached to any window.
        bladeLayout.measure(0, 0);
        root.measure(0, 0);
        bladesBackground.measure(0, 0);
        bladesView.measure(0, 0);
        imgApps.measure(0, 0);
        initialX = imgApps.getX();
        // The fade-in is built once here, with VortexStartListener attached, and started later by
        // startBoost.
        fadeInAnimator = createFadeAnimator(false);
        VortexStartListener vortexStartListener = new VortexStartListener(this);
        fadeInAnimator.addListener(vortexStartListener);
        // The button can only be tapped once startBoost has put the overlay on screen.
        rlBack.setOnClickListener(this::onBackClicked);
    }

    /**
     * Ends the run from the overlay. It broadcasts force-stop off, then the back-one-tap action,
     * then calls onFinished and stops the service. onDestroy then opens MainActivity with typeView
     * 1, unless launched was already set.
     */
    private void onBackClicked(View v) {
        sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_FORCE_STOP")
                .putExtra("com.boosterandcleaner.elf.magicFORCE_STOP", false));
        sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_BACK_ONE_TAP"));
        // Must be set before stopSelf, so onDestroy sees it.
        backPressed = true;
        listener.onFinished();
        stopSelf();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(accessibilityReceiver);
        // Repeats the force-stop-off broadcast, so it goes out on every exit path, including the
        // empty-list one.
        sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_FORCE_STOP")
                .putExtra("com.boosterandcleaner.elf.magicFORCE_STOP", false));
        // There are three outcomes. Not launched after the back button gives typeView 1, not
        // launched otherwise gives typeView 2 with functionType "Boost", and launched opens
        // nothing.
        if (!launched && backPressed) {
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            intent.putExtra("typeView", 1);
            startActivity(intent);
        } else if (!launched) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            intent.putExtra("typeView", 2);
            intent.putExtra("functionType", "Boost");
            startActivity(intent);
        }
        // If startBoost never ran, the view was never added and removeView throws. Any such
        // failure is swallowed here.
        try {
            if (overlayView != null) {
                windowManager.removeView(overlayView);
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    public final void startBoost(List<AppEntry> apps, BoostCallback listener) {
        // The listener is stored and the overlay shown before the list is checked. So even an
        // empty list adds the window briefly and then takes it down.
        this.listener = listener;
        windowManager.addView(overlayView, layoutParams);
        this.apps = apps;
        // Iterator.remove changes the caller's list, which must support removal. A fixed-size list
        // would throw UnsupportedOperationException at the first ignored package.
        for (Iterator<AppEntry> iterator = this.apps.iterator(); iterator.hasNext(); ) {
            if (IGNORED_PACKAGES.contains(iterator.next().getPackageName())) {
                iterator.remove();
            }
        }
        if (this.apps.isEmpty()) {
            // Nothing left to stop: the run ends as after the last app.
            listener.onReady();
            removeViewWithCallback(true);
            stopSelf();
            return;
        }
        // Work starts from the end of the list. With 3 apps, remaining is 2 and total is 3, so the
        // first label reads "Freeing Up 1/3".
        remaining = this.apps.size() - 1;
        total = this.apps.size();
        try {
            // Shows the last app's icon. If the package is not installed, the platform's default
            // app icon is used instead.
            Drawable drawable = imgApps.getContext().getPackageManager().getApplicationIcon(this.apps.get(this.apps.size() - 1).getPackageName());
            imgApps.setImageDrawable(drawable);
        } catch (PackageManager.NameNotFoundException e) {
            imgApps.setImageResource(android.R.mipmap.sym_def_app_icon);
        }
        fadeInAnimator.start();
        tvAppCount.setVisibility(View.VISIBLE);
        tvAppsTotalSize.setVisibility(View.VISIBLE);
        // The count and size labels fade in over 100 ms, while the blade layout fades in over 1000
        // ms.
        ObjectAnimator.ofFloat(tvAppCount, View.ALPHA, 0.0F, 1.0F).setDuration(100).start();
        ObjectAnimator.ofFloat(tvAppsTotalSize, View.ALPHA, 0.0F, 1.0F).setDuration(100).start();
        tvAppsTotalSize.setText("");
        tvAppCount.setText("Freeing Up " + (total - remaining) + "/" + total);
        // The true extra is the value ForceStopReceiver copies into forceStopActive on the
        // accessibility service.
        sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_FORCE_STOP")
                .putExtra("com.boosterandcleaner.elf.magicFORCE_STOP", true));
        // Opens the settings screen of the same last app whose icon is shown.
        startActivity(ServiceUtils.createAppSettingsIntent(this.apps.get(this.apps.size() - 1).getPackageName()));
    }

    /**
     * Fades bladeLayout over 1000 ms: from 1 to 0 when fadeOut is true, from 0 to 1 otherwise.
     */
    private Animator createFadeAnimator(boolean fadeOut) {
        Animator animator;
        float fromAlpha;
        float toAlpha;
        if (fadeOut) {
            fromAlpha = 1;
            toAlpha = 0;
        } else {
            fromAlpha = 0;
            toAlpha = 1;
        }
        animator = ObjectAnimator.ofFloat(bladeLayout, View.ALPHA, fromAlpha, toAlpha);
        animator.setDuration(1000);
        return animator;
    }

    /**
     * Fades imgApps, not haloView, from opaque to invisible over 500 ms, starting slowly and
     * speeding up.
     */
    Animator createHaloAnimator() {
        BoosterService2 service = this;
        AccelerateInterpolator interpolator = new AccelerateInterpolator(1.2F);
        Animator animator = ObjectAnimator.ofFloat(service.imgApps, View.ALPHA, 1.0F, 0.0F);
        animator.setDuration(500);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * Pops imgApps in by scaling both axes together from 0 to 1 over 300 ms, starting fast and
     * slowing down.
     */
    Animator createPulseAnimator() {
        BoosterService2 service = this;
        DecelerateInterpolator interpolator = new DecelerateInterpolator(1.2F);
        AnimatorSet scaleSet = new AnimatorSet();
        Animator scaleX = ObjectAnimator.ofFloat(service.imgApps, View.SCALE_X, 0.0F, 1.0F);
        scaleX.setDuration(300);
        scaleX.setInterpolator(interpolator);
        Animator scaleY = ObjectAnimator.ofFloat(service.imgApps, View.SCALE_Y, 0.0F, 1.0F);
        scaleY.setDuration(300);
        scaleY.setInterpolator(interpolator);
        scaleSet.playTogether(scaleX, scaleY);
        return scaleSet;
    }

    /**
     * Builds the endless vortex. bladesView spins 2400 degrees every 1000 ms, restarting from 0,
     * while haloView scales between 1 and 1.2 and back.
     */
    Animator createScaleAnimator() {
        BoosterService2 service = this;
        AnimatorSet vortexSet = new AnimatorSet();
        ObjectAnimator rotation = ObjectAnimator.ofFloat(service.bladesView, View.ROTATION, 0.0F, 2400.0F);
        rotation.setDuration(1000);
        // Infinite repeats mean the set never finishes by itself; it ends only when cancel or end
        // is called on it.
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setRepeatMode(ObjectAnimator.RESTART);
        AnimatorSet haloSet = new AnimatorSet();
        ObjectAnimator haloScaleX = ObjectAnimator.ofFloat(service.haloView, View.SCALE_X, 1.0F, 1.2F);
        haloScaleX.setRepeatCount(ObjectAnimator.INFINITE);
        haloScaleX.setRepeatMode(ObjectAnimator.REVERSE);
        haloScaleX.setDuration(1000);
        ObjectAnimator haloScaleY = ObjectAnimator.ofFloat(service.haloView, View.SCALE_Y, 1.0F, 1.2F);
        haloScaleY.setRepeatCount(ObjectAnimator.INFINITE);
        haloScaleY.setRepeatMode(ObjectAnimator.REVERSE);
        haloScaleY.setDuration(1000);
        haloSet.playTogether(haloScaleX, haloScaleY);
        // Setting the interpolator on the set applies it to both halo animators.
        haloSet.setInterpolator(new AccelerateDecelerateInterpolator());
        vortexSet.playTogether(haloSet, rotation);
        vortexSet.addListener(new HaloResetListener(service));
        return vortexSet;
    }
}
