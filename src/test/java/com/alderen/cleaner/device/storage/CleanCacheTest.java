/*
 * Robolectric tests of the cache cleaner, built on installed apps with set data and cache sizes
 * from SettingsStandIn. The screen tests open MainActivity, tap the clean-cache tile and wait for
 * the scan to fill the list. Under the en qualifier the bound CleanCacheService2 opens each chosen
 * app's App-info, and the accessibility service, answered by SettingsStandIn, clears its cache
 * before the result shows. Under fr the vortex screen leads to the result instead. The last two
 * tests drive CleanCacheService2 directly: startCleaning with a list and a finish callback, then
 * one broadcast report per app.
 */
package com.alderen.cleaner.device.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alderen.cleaner.device.ram.AppEntry;
import com.alderen.cleaner.device.ram.SettingsStandIn;
import com.alderen.cleaner.ui.activity.MainActivity;
import com.alderen.cleaner.ui.fragment.ResultFragment;
import com.alderen.cleaner.ui.fragment.VortexAnimationsFragment;
import com.boosterandcleaner.elf.magic.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CleanCacheTest {
    /**
     * Both apps get cache only; Notes below gets data but no cache, so it never appears in the
     * list.
     */
    private static final String MAIL = "com.example.mail";
    private static final String MAPS = "com.example.maps";
    /**
     * Each test gets a fresh application from Robolectric, so installed packages and preferences
     * start empty.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set by cleanScreen and closed by the teardown.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void home() {
        // commit writes synchronously, so the value is stored before any activity of the test is
        // built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("intro", false).commit();
    }

    private static void appsWithCache() {
        // 30L << 20 is 31,457,280 bytes, 30 MB; with Maps at 20 MB, the two apps chosen by default
        // add up to the 50.0 MB shown.
        SettingsStandIn.installApp(MAIL, "Mail", 0, 30L << 20);
        SettingsStandIn.installApp(MAPS, "Maps", 0, 20L << 20);
        SettingsStandIn.installApp("com.example.notes", "Notes", 5L << 20, 0);
    }

    /** Opens the clean screen and waits for the scan, which runs on a thread of its own. */
    @After
    public void closeActivity() {
        // controller stays null in tests that never call cleanScreen, such as the two that drive
        // CleanCacheService2 directly.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Polls in real time, up to 200 times 10 ms, about 2 s, until the clean button is visible;
     * idling after each sleep runs what the scan posted back to the main thread. If the button
     * never shows, it returns anyway and the test's own assertions fail.
     */
    private MainActivity cleanScreen() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.clean_cache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 200 && activity.findViewById(R.id.clean_cache_button).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * The fragment in the main container, which changes as the flow moves from the list to the
     * vortex and result screens.
     */
    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    /**
     * Looks the view up in the current fragment, so after navigation it reads the result screen's
     * fields.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) screen(activity).getView().findViewById(id)).getText().toString();
    }

    /**
     * Reads only the rows laid out as children, sorted so the scan's order does not matter.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
        }
        Collections.sort(titles);
        return titles;
    }

    @Test
    @Config(qualifiers = "en")
    public void englishOverlayClearsTheCacheOfEachChosenAppInSettingsThenShowsTheResult() throws Exception {
        appsWithCache();
        // The overlay permission is reported granted.
        ShadowSettings.setCanDrawOverlays(true);
        SettingsStandIn settings = new SettingsStandIn();
        // Bound before the screen opens, so the app's bindService receives this instance and its
        // tvAppCount can be read at the end.
        CleanCacheService2 overlay = SettingsStandIn.bindable(CleanCacheService2.class);
        MainActivity activity = cleanScreen();
        RecyclerView list = activity.findViewById(R.id.rv_cache_apps);
        assertEquals(Arrays.asList("Mail", "Maps"), rows(list));
        assertEquals("50.0 MB", text(activity, R.id.selected_size));

        // Tapping the Maps row deselects it: 50 - 20 leaves 30.0 MB.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_title)).getText().toString().equals("Maps")) {
                row.performClick();
            }
        }
        assertEquals("30.0 MB", text(activity, R.id.selected_size));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.clean_cache_button).performClick();
        // Each pass advances the looper 100 ms and answers the App-info intents started meanwhile;
        // at most 100 passes, 10 s of looper time, until the result screen shows.
        for (int i = 0; i < 100 && !(screen(activity) instanceof ResultFragment); i++) {
            settings.run(Duration.ofMillis(100));
        }

        // Only Mail was opened and cleared; Maps, deselected, was never sent to Settings.
        assertEquals(Collections.singletonList(MAIL), settings.opened);
        assertEquals(Collections.singletonList(MAIL), settings.cacheCleared);
        assertEquals("Freeing Up 1/1", overlay.tvAppCount.getText().toString());
        assertTrue(screen(activity) instanceof ResultFragment);
        // The freed size is the 30 MB of Mail alone.
        assertEquals("30", text(activity, R.id.tv_size_cache));
    }

    @Test
    @Config(qualifiers = "fr")
    public void otherLanguageAsksTheSystemToFreeCacheAndShowsTheVortexThenTheResult() throws Exception {
        appsWithCache();
        // Kept only for its constructor, which builds the accessibility service and marks it
        // enabled.
        new SettingsStandIn();
        MainActivity activity = cleanScreen();
        activity.findViewById(R.id.clean_cache_button).performClick();
        // Runs the pending fragment transaction now, so the vortex screen can be checked before
        // any idling.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(screen(activity) instanceof VortexAnimationsFragment);

        // Ten seconds of looper time let the animation run out and hand over to the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(screen(activity) instanceof ResultFragment);
        // With the fr qualifier the size uses a decimal comma; 50 MB because both apps stayed
        // selected.
        assertEquals("50,0", text(activity, R.id.tv_size_cache));
    }

    @Test
    @Config(qualifiers = "fr")
    public void scanEndsAfterTheLastPackageEvenUnmeasuredAndNothingToCleanGivesTheToast() throws Exception {
        SettingsStandIn.installApp("com.example.notes", "Notes", 5L << 20, 0);
        // No applicationInfo and no storage stats are given, so this package cannot be measured;
        // the scan must still finish.
        PackageInfo unmeasured = new PackageInfo();
        unmeasured.packageName = "com.example.zz";
        shadowOf(app.getPackageManager()).installPackage(unmeasured);
        new SettingsStandIn();
        MainActivity activity = cleanScreen();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.clean_cache_button).getVisibility());
        // Notes has no cache and zz was not measured, so the list stays empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_cache_apps)).getAdapter().getItemCount());
        activity.findViewById(R.id.clean_cache_button).performClick();
        assertEquals(app.getString(R.string.clean_no_apps), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // lets the click listeners take clicks again
    }

    @Test
    public void aListOfOnlyIgnoredAppsEndsTheRunAtOnce() {
        CleanCacheService2 service = Robolectric.buildService(CleanCacheService2.class).create().get();
        int[] finished = {0};
        // An entry for a package the service skips: the callback has fired before startCleaning
        // returns, and the service has stopped itself.
        service.startCleaning(new ArrayList<>(Arrays.asList(new AppEntry(1, "com.facebook.katana"))), () -> finished[0]++);
        assertEquals(1, finished[0]);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void eachReportDropsOneAppAndOpensTheNext() {
        CleanCacheService2 service = Robolectric.buildService(CleanCacheService2.class).create().get();
        int[] finished = {0};
        service.startCleaning(new ArrayList<>(Arrays.asList(new AppEntry(1, MAIL), new AppEntry(2, MAPS))), () -> finished[0]++);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The service opens the list's last entry first: MAPS, counted as 1/2.
        assertEquals(MAPS, shadowOf(app).getNextStartedActivity().getData().getSchemeSpecificPart());
        assertEquals("Freeing Up 1/2", service.tvAppCount.getText().toString());

        // Each broadcast of this action reports one app done.
        Intent report = new Intent("com.boosterandcleaner.elf.magicBROADCAST_ACCESSIBILITY_CACHE");
        app.sendBroadcast(report);
        app.sendBroadcast(report); // while the icon drops: the same app, not the next
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The report sent while the first was handled did not skip an app: MAIL comes next, as
        // 2/2.
        assertEquals(MAIL, shadowOf(app).getNextStartedActivity().getData().getSchemeSpecificPart());
        assertEquals("Freeing Up 2/2", service.tvAppCount.getText().toString());

        // The last report empties the list: nothing more is opened, the callback runs once, and
        // cleaning stays true after the run.
        app.sendBroadcast(report);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, finished[0]);
        assertTrue(service.cleaning);
    }
}
