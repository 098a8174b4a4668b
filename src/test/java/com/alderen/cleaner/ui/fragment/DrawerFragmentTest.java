/*
 * Exercises the home screen's drawer and the settings screens it opens. openHome writes the start
 * preferences and builds the home screen; tap clicks a view and idles the main looper so posted
 * work and fragment changes land; screen reads the fragment now in the main container. Each test
 * resets the default EventBus first and destroys the home screen afterwards, so one test's
 * subscribers never get another's events.
 */
package com.alderen.cleaner.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alderen.cleaner.ui.activity.MainActivity;
import com.alderen.cleaner.util.PreferenceStore;
import com.boosterandcleaner.elf.magic.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerFragmentTest {
    private ActivityController<MainActivity> home;

    /** A fresh default EventBus: earlier tests may have left home screens subscribed to the drawer's rows. */
    @Before
    public void freshEventBus() throws Exception {
        // Clearing the static singleton makes the next EventBus.getDefault() build a new bus with
        // no subscribers.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Stops the home screen, so that it leaves no EventBus subscriber behind for later tests. */
    @After
    public void closeHome() {
        // home is set by openHome, so every test must call openHome before this runs.
        home.pause().stop().destroy();
    }


    @Test
    public void drawerRowsActAndBackReturnsHome() {
        FragmentActivity activity = openHome("utm_source=store");
        Uri storePage = Uri.parse("market://details?id=" + activity.getPackageName());
        // The update and rate rows both lead to the same store page for this package.
        assertEquals(storePage, tap(activity, R.id.ll_update).getNextStartedActivity().getData());
        assertEquals(storePage, tap(activity, R.id.ll_rate_us).getNextStartedActivity().getData());
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS,
                tap(activity, R.id.ll_storage).getNextStartedActivity().getAction());

        // The settings row puts the settings fragment in the main container, and back returns to
        // the home fragment.
        tap(activity, R.id.ll_settings);
        assertTrue(screen(activity) instanceof SettingsMainFragment);
        tap(activity, R.id.back);
        assertTrue(screen(activity) instanceof MainFragment);
    }

    @Test
    public void dataScreenShowsAndDeletesTheQuizAnswers() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.setAge(context, "25-34");
        PreferenceStore.setGender(context, "f");
        FragmentActivity activity = openHome("");
        tap(activity, R.id.ll_settings);
        tap(activity, R.id.ll_data);
        assertEquals("25-34", ((TextView) activity.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("f", ((TextView) activity.findViewById(R.id.tv_gender)).getText().toString());

        tap(activity, R.id.edit);
        // Once edit mode shows the delete buttons, deleting age hides its row and stores an empty
        // string; tv_empty stays hidden because gender is still set.
        tap(activity, R.id.btn_delete_age);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_age).getVisibility());
        assertEquals("", PreferenceStore.getAge(context));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
        // With both answers gone, the empty message shows.
        tap(activity, R.id.btn_delete_gender);
        assertEquals("", PreferenceStore.getGender(context));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    private FragmentActivity openHome(String referrer) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("intro", false).putString("referrer", referrer).commit();
        // The controller is kept in the field so closeHome can destroy it after the test.
        FragmentActivity activity = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static org.robolectric.shadows.ShadowActivity tap(FragmentActivity activity, int id) {
        // Handlers and fragment transactions posted by the click run only when the paused main
        // looper is idled, so the click is followed by idle.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity);
    }

    private static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }
}
