/*
 * Bound service that runs the vortex-style cache-cleaning overlay. onCreate registers two prefixed
 * broadcast receivers, sets window parameters by API level, inflates the vortex layout, binds its
 * views with ButterKnife and prepares the fade-in entry animator. A client then calls
 * startCleaning, which attaches the overlay, drops ignored packages, sets the counters and starts
 * the entry animation. The app list is consumed from its end, and showApp and openAppInfo both act
 * on the last entry. onDestroy unregisters, broadcasts the clean-cache action with a false flag,
 * opens MainActivity unless cleaning is set, and removes the overlay.
 */
package com.alderen.cleaner.device.storage;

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
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.device.ram.AppEntry;
import com.alderen.cleaner.device.ram.BoosterService2;
import com.alderen.cleaner.ui.activity.MainActivity;
import com.alderen.cleaner.util.ServiceUtils;

import java.util.ArrayList;
import java.util.List;

public class CleanCacheService2 extends Service {


    /**
     * root gets a top padding of 25 dp in onCreate.
     */
    @BindView(R.id.root)
    protected RelativeLayout root;

    @BindView(R.id.vortex_layout)
    protected RelativeLayout vortexLayout;

    @BindView(R.id.vortex_top)
    protected ImageView vortextTop;

    @BindView(R.id.vortex_bottom)
    protected ImageView vortexBottom;

    @BindView(R.id.img_apps)
    protected ImageView imgApps;

    @BindView(R.id.tv_app_count)
    protected TextView tvAppCount;

    @BindView(R.id.rl_back)
    protected RelativeLayout rlBack;

    @BindView(R.id.tv_total_size)
    protected TextView tvAppsTotalSize;

    private WindowManager windowManager;
    private LayoutParams layoutParams;
    private View rootView;

    private LayoutInflater inflater;

    /**
     * total is the size of the filtered list, and remaining starts one lower, so total - remaining
     * is the 1-based number of the app on screen.
     */
    int remaining;
    int total;

    /**
     * onDestroy reads cleaning and hasCleaned. startCleaning sets cleaning when no apps remain
     * after filtering, which stops onDestroy from opening MainActivity.
     */
    boolean cleaning = false;
    boolean hasCleaned = false;
    boolean animating = false;

    /**
     * These are the start and end translationY of the icon drop. They are read from the laid-out
     * views in the task that startCleaning posts, and stay 0 until that task runs.
     */
    float iconStartY;
    float iconEndY;

    Animator exitAnimator;

    /**
     * Built once in onCreate with a VortexAnimationListener. Each startCleaning call adds another
     * listener and starts it.
     */
    AnimatorSet entryAnimator;

    CleanCacheCallback callback;

    /**
     * This is the caller's list object itself, so ignored packages are removed from it in place.
     */
    List<AppEntry> apps;

    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver longActionReceiver = new CleanCacheService2StateReceiver(this);
    private final BroadcastReceiver cacheReceiver = new CleanCacheAnimationStartReceiver(this);

    private final IBinder binder = new CleanCacheService2Binder(this);


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These action names carry the app package prefix, unlike the ones CleanCacheService
        // listens for.
        registerReceiver(cacheReceiver, new IntentFilter("com.boosterandcleaner.elf.magicBROADCAST_ACCESSIBILITY_CACHE"));
        registerReceiver(longActionReceiver, new IntentFilter("com.boosterandcleaner.elf.magicBROADCAST_LONG_ACTION"));

        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // API 26 and later need TYPE_APPLICATION_OVERLAY; older levels use TYPE_SYSTEM_ERROR with
        // slightly different flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.TYPE_APPLICATION_OVERLAY,
                    LayoutParams.FLAG_FULLSCREEN
                            | LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.TYPE_SYSTEM_ERROR,
                    LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | LayoutParams.FLAG_BLUR_BEHIND
                            | LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.TYPE_SYSTEM_ERROR,
                    LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | LayoutParams.FLAG_BLUR_BEHIND
                            | LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        }

        layoutParams.gravity = Gravity.TOP;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.vortex_layout, null);
        // Unlike CleanCacheService, this also hides the status bar instead of only laying out
        // under it.
        rootView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );

        // This must run before any @BindView field is used. Binding looks each view up in rootView
        // and fails if one is missing.
        ButterKnife.bind(this, rootView);

        // 25 dp in pixels, rounded up: at density 2.625, 65.625 becomes 66 px of top padding.
        int top = (int) Math.ceil(getApplicationContext().getResources().getDisplayMetrics().density * 25);

        root.setPadding(0, top, 0, 0);

        rlBack.setOnClickListener(new CleanCacheService2StopClickListener(this));

        // reverse false gives the 0-to-1 fade-in. The listener added here stays attached for every
        // later start.
        entryAnimator = createVortexAnimator(false);
        entryAnimator.addListener(new VortexAnimationListener(this));

    }

    @Override
    public void onDestroy() {
        unregisterReceiver(cacheReceiver);
        unregisterReceiver(longActionReceiver);
        sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_CLEAN_CACHE").putExtra("com.boosterandcleaner.elf.magicCLEAN_CACHE", false));
        // Same choice as in CleanCacheService: if cleaning is set, nothing opens; if something was
        // cleaned, typeView 1 opens; otherwise typeView 2 opens with "Clean".
        if (!cleaning && hasCleaned) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            intent.putExtra("typeView", 1);
            startActivity(intent);
        } else if (!cleaning) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            intent.putExtra("typeView", 2);
            intent.putExtra("functionType", "Clean");
            startActivity(intent);
        }
        // removeView throws if the view is not attached; the exception is ignored so
        // super.onDestroy still runs.
        try {
            if (rootView != null) {
                windowManager.removeView(rootView);
            }
        } catch (Exception e) {
            //Ignore
        }
        super.onDestroy();
    }


    /**
     * Must follow onCreate. The overlay is attached before filtering, so even an empty run adds
     * the view, and the onDestroy that stopSelf triggers then removes it.
     */
    public final void startCleaning(List<AppEntry> apps, CleanCacheCallback callback) {
        this.callback = callback;
        windowManager.addView(rootView, layoutParams);
        this.apps = apps;
        // Iterate over a copy so entries can be removed from the list
        for (AppEntry e : new ArrayList<>(apps)) {
            // remove(e) drops the first entry equal to e from the shared list. Iterating the copy
            // keeps the loop valid while the list shrinks.
            if (BoosterService2.IGNORED_PACKAGES.contains(e.getPackageName())) {
                this.apps.remove(e);
            }
        }

        if (this.apps.isEmpty()) {
            // Nothing left to clean: the run ends as after the last app.
            cleaning = true;
            // cleaning is already true at this point, so the onDestroy triggered by stopSelf opens
            // no MainActivity screen.
            callback.onCleanFinished();
            stopSelf();
            return;
        }
        // With 5 apps left after filtering, remaining is 4 and total is 5.
        remaining = this.apps.size() - 1;
        total = this.apps.size();
        // measure(0, 0) uses UNSPECIFIED on both axes and gives each view its natural size;
        // vortexBottom's measured height is used for iconEndY below.
        imgApps.measure(0, 0);
        vortexBottom.measure(0, 0);
        vortextTop.measure(0, 0);

        // Positions exist only once the window has laid the overlay out.
        rootView.post(() -> {
            iconStartY = imgApps.getY();
            // The drop ends at the bottom edge of vortexBottom: with its y at 800 and a height of
            // 200, iconEndY is 1000.
            iconEndY = vortexBottom.getY() + vortexBottom.getMeasuredHeight();
        });

        // A new listener is added on every call. The VortexAnimationListener from onCreate runs
        // first, because listeners are notified in the order they were added.
        entryAnimator.addListener(new CleanStartAnimationListener(this));
        entryAnimator.start();
    }


    /**
     * Fades both vortex halves together over 400 ms. reverse false goes from 0 to 1 on an
     * accelerating curve; true goes from 1 to 0 on a decelerating one. Each call returns a new
     * set.
     */
    AnimatorSet createVortexAnimator(boolean reverse) {


        AnimatorSet set = new AnimatorSet();

        float topUpToStart = 1;
        float topUpToEnd = 0;
        float bottomUpToStart = 1;
        float bottomUpToEnd = 0;

        BaseInterpolator interpolator;
        if (!reverse) {
            topUpToStart = 0;
            topUpToEnd = 1;
            bottomUpToStart = 0;
            bottomUpToEnd = 1;
            interpolator = new AccelerateInterpolator(0.75f);
        } else {
            interpolator = new DecelerateInterpolator(0.75f);
        }
        Animator topUp = ObjectAnimator.ofFloat(vortextTop, View.ALPHA, topUpToStart, topUpToEnd);
        topUp.setDuration(400);
        topUp.setInterpolator(interpolator);
        Animator bottomUp = ObjectAnimator.ofFloat(vortexBottom, View.ALPHA, bottomUpToStart, bottomUpToEnd);
        bottomUp.setDuration(400);
        bottomUp.setInterpolator(interpolator);

        set.playTogether(topUp, bottomUp);

        return set;
    }

    /**
     * Fades the icon in over 200 ms, waits 300 ms more, then drops it from iconStartY to iconEndY
     * in 300 ms, so one cycle takes 800 ms. The Y fields are read at build time, so it must be
     * built after the posted layout task has run.
     */
    Animator createIconDropAnimator() {
        AnimatorSet set = new AnimatorSet();
        AccelerateInterpolator interpolator = new AccelerateInterpolator(1.2f);
        Animator fadeIn = ObjectAnimator.ofFloat(imgApps, View.ALPHA, 0f, 1f);
        fadeIn.setDuration(200);
        Animator drop = ObjectAnimator.ofFloat(imgApps, View.TRANSLATION_Y, iconStartY, iconEndY);
        drop.setStartDelay(300);
        drop.setDuration(300);
        drop.setInterpolator(interpolator);
        set.playSequentially(fadeIn, drop);
        return set;
    }

    /** Shows the app being cleaned (the last of the list), hidden until its icon drops, and the count. */
    void showApp() {
        try {
            imgApps.setImageDrawable(getPackageManager().getApplicationIcon(apps.get(apps.size() - 1).getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            imgApps.setImageResource(android.R.mipmap.sym_def_app_icon);
        }
        // These values match the start values of createIconDropAnimator, so the drop begins from
        // the reset position.
        imgApps.setAlpha(0f);
        imgApps.setTranslationY(iconStartY);
        imgApps.setVisibility(View.VISIBLE);
        // At the start with 5 apps, remaining is 4 and the text reads "Freeing Up 1/5".
        tvAppCount.setText("Freeing Up " + (total - remaining) + "/" + total);
    }

    /** Opens the Settings App-info screen of the app being cleaned. */
    void openAppInfo() {
        // The list must not be empty; its last entry is the app currently on screen.
        startActivity(ServiceUtils.createAppSettingsIntent(apps.get(apps.size() - 1).getPackageName()));
    }

}
