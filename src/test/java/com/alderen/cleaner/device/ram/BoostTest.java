package com.alderen.cleaner.device.ram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alderen.cleaner.ui.activity.MainActivity;
import com.alderen.cleaner.ui.fragment.RazorAnimationsFragment;
import com.alderen.cleaner.ui.fragment.ResultFragment;
import com.alderen.cleaner.ui.fragment.dialogs.PermissionDialog;
import com.boosterandcleaner.elf.magic.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    private static final String MAIL = "com.example.mail";
    private static final String MAPS = "com.example.maps";
    private final ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);

    private ActivityController<MainActivity> controller;

    @Before
    public void runningApps() {
        SettingsStandIn.installApp(MAIL, "Mail", 30L << 20, 0);
        SettingsStandIn.installApp(MAPS, "Maps", 20L << 20, 0);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        processes.add(new ActivityManager.RunningAppProcessInfo(MAIL, 101, new String[]{MAIL}));
        processes.add(new ActivityManager.RunningAppProcessInfo(MAPS, 102, new String[]{MAPS}));
        shadowOf(am).setProcesses(processes);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("intro", false).commit();
    }

    @After
    public void closeActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity boostScreen() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.optimize_boost).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) screen(activity).getView().findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "fr")
    public void otherLanguageKillsTheChosenAppsAndShowsTheRazorThenTheResult() {
        MainActivity activity = boostScreen();
        RecyclerView list = activity.findViewById(R.id.rv_apps);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("50,0 MB", text(activity, R.id.tv_size) + " " + text(activity, R.id.tv_sign));

        activity.findViewById(R.id.boost_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no accessibility: the permission dialog", screen(activity).getChildFragmentManager()
                .findFragmentByTag(PermissionDialog.class.getName()));

        new SettingsStandIn();
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // Maps, the last one killed in list order
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30,0 MB", text(activity, R.id.tv_size) + " " + text(activity, R.id.tv_sign));
        activity.findViewById(R.id.boost_button).performClick();
        assertEquals(MAIL, shadowOf(am).getBackgroundPackage());

        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(screen(activity) instanceof RazorAnimationsFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(screen(activity) instanceof ResultFragment);
        assertEquals("30,0", text(activity, R.id.tv_size));
    }

    @Test
    @Config(qualifiers = "en")
    public void englishOverlayForceStopsEachChosenAppInSettingsThenShowsTheResult() {
        ShadowSettings.setCanDrawOverlays(true);
        SettingsStandIn settings = new SettingsStandIn();
        BoosterService2 overlay = SettingsStandIn.bindable(BoosterService2.class);
        MainActivity activity = boostScreen();

        activity.findViewById(R.id.boost_button).performClick();
        Set<String> counts = new LinkedHashSet<>();
        for (int i = 0; i < 100 && !(screen(activity) instanceof ResultFragment); i++) {
            counts.add(overlay.tvAppCount.getText().toString());
            settings.run(Duration.ofMillis(100));
        }

        assertEquals(Arrays.asList("Freeing Up 1/2", "Freeing Up 2/2"), new ArrayList<>(counts));
        assertEquals(Arrays.asList(MAPS, MAIL), settings.opened);
        assertTrue(shadowOf(am).isPackageForceStopped(MAIL) && shadowOf(am).isPackageForceStopped(MAPS));
        assertTrue(screen(activity) instanceof ResultFragment);
        assertEquals("Boost", text(activity, R.id.tv_name));
        assertFalse(settings.service.forceStopActive);
    }

    @Test
    public void aListOfOnlyIgnoredAppsEndsTheRunAtOnce() {
        BoosterService2 service = Robolectric.buildService(BoosterService2.class).create().get();
        int[] ready = {0};
        service.startBoost(new ArrayList<>(Arrays.asList(new AppEntry(1, "com.facebook.katana"))), new BoostCallback() {
            @Override
            public void onReady() {
                ready[0]++;
            }

            @Override
            public void onFinished() {
            }
        });
        assertEquals(1, ready[0]);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
