/*
 * Bound service that prepares a full-screen overlay for cache cleaning. onCreate registers two
 * broadcast receivers, picks window parameters by API level, inflates the cleaner layout, wires
 * the close button and builds a shrink-and-drop animation for the app icon. The receivers and
 * click listener work through its package-private views and flags. onDestroy unregisters,
 * broadcasts the clean-cache action with a false flag, opens MainActivity in a view chosen by
 * cleaningDone and hasCleaned, and tries to remove the overlay. getAppList, getCallback and
 * getTotal return null, null and 0.
 */
package com.alderen.cleaner.device.storage;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.boosterandcleaner.elf.magic.R;
import com.alderen.cleaner.ui.activity.MainActivity;

import java.util.List;

public class CleanCacheService extends Service {

    private WindowManager windowManager;
    private LayoutParams layoutParams;
    private ImageView closeButton;
    private View rootView;

    private LayoutInflater inflater;

    private ImageView binIcon;
    ImageView belowView;
    ImageView appIcon;

    ProgressBar progressBar;

    TextView progressText;

    AnimationSet animationSet;

    int remaining;

    /**
     * onDestroy reads cleaningDone and hasCleaned to choose the MainActivity screen. This class
     * never changes any of the three flags, so they stay false unless changed from outside.
     */
    boolean cleaningDone = false;
    boolean hasCleaned = false;
    boolean cancelled = false;

    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy, so each create is
     * paired with exactly one destroy.
     */
    private final BroadcastReceiver longActionReceiver = new CleanCacheStateReceiver(this);
    private final BroadcastReceiver cacheReceiver = new CleanCacheStartReceiver(this);

    private final IBinder binder = new CleanCacheBinder(this);


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service on its own if its
        // process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These action names have no package prefix, unlike the ones CleanCacheService2 listens
        // for, so senders must use these bare names.
        registerReceiver(cacheReceiver, new IntentFilter("BROADCAST_ACCESSIBILITY_CACHE"));
        registerReceiver(longActionReceiver, new IntentFilter("BROADCAST_LONG_ACTION"));

        windowManager = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // From API 26 an app overlay must use TYPE_APPLICATION_OVERLAY. Older levels use
        // TYPE_SYSTEM_ERROR, and KITKAT and later also ask for a translucent status bar.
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
        rootView = inflater.inflate(R.layout.cleaner_layout, null);
        // Sticky immersive mode hides the navigation bar and lets the layout extend under the
        // system bars.
        rootView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        closeButton = rootView.findViewById(R.id.img_close);
        closeButton.setOnClickListener(new CleanCacheStopClickListener(this));

        appIcon = rootView.findViewById(R.id.img_app_icon);
        binIcon = rootView.findViewById(R.id.img_bin);
        progressText = rootView.findViewById(R.id.tv_progress);
        progressBar = rootView.findViewById(R.id.progress_bar);
        belowView = rootView.findViewById(R.id.below_view);

        animationSet = new AnimationSet(true);
        // The scale pivots on the icon's centre and shrinks it from full size to nothing between
        // 250 ms and 500 ms, while the translate runs from 0 to 500 ms.
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setStartOffset(250);
        scaleAnimation.setDuration(250);
        scaleAnimation.setFillAfter(true);
        // No layout pass has run yet, so getLeft and getBottom are 0 here. The icon therefore
        // moves from its own position to 600 px below it.
        Animation translateAnimation = new TranslateAnimation(appIcon.getLeft(), appIcon.getLeft(), appIcon.getBottom(), appIcon.getBottom() + 600);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(cacheReceiver);
        unregisterReceiver(longActionReceiver);
        // Announces the clean-cache action with its flag false on every destroy, whatever the
        // outcome.
        sendBroadcast(new Intent().setAction("com.boosterandcleaner.elf.magicBROADCAST_CLEAN_CACHE").putExtra("com.boosterandcleaner.elf.magicCLEAN_CACHE", false));
        // If cleaningDone is set, nothing opens. If something was cleaned, typeView 1 opens. If
        // nothing was cleaned, typeView 2 opens with functionType "Clean".
        if (!cleaningDone && hasCleaned) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            intent.putExtra("typeView", 1);
            startActivity(intent);
        } else if (!cleaningDone) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            intent.putExtra("typeView", 2);
            intent.putExtra("functionType", "Clean");
            startActivity(intent);
        }
        // removeView throws if the view is not attached; the exception is swallowed so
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
     * The progress bar and the view below it are shown together; hideProgress uses GONE so both
     * also give up their layout space.
     */
    void showProgress() {
        belowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    void hideProgress() {
        belowView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    List getAppList() {
        return null;
    }

    CleanCacheCallback getCallback() {
        return null;
    }

    int getTotal() {
        return 0;
    }
}
