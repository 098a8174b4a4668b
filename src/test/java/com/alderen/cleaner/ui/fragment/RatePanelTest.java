/*
 * Tests the rating panel on the home screen. openHome writes the preferences under which the panel
 * shows, builds the home screen and keeps its controller so closeHome can destroy it; each test
 * then taps one star and checks the star images, the panel and any started activity.
 */
package com.alderen.cleaner.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.alderen.cleaner.ui.activity.MainActivity;
import com.boosterandcleaner.elf.magic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatePanelTest {
    private ActivityController<MainActivity> home;

    /** Stops the home screen, so that it leaves no EventBus subscriber behind for later tests. */
    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }


    @Test
    public void fourthStarFillsFourAndOpensTheStore() {
        Activity activity = openHome();
        // The preferences written by openHome leave the panel visible on start.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.view_rate).getVisibility());
        activity.findViewById(R.id.star4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int[] stars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        for (int i = 0; i < stars.length; i++) {
            ImageView star = activity.findViewById(stars[i]);
            // Stars up to the tapped one, indices 0 to 3, show star_on; the fifth stays star_off.
            assertEquals(i < 4 ? R.drawable.star_on : R.drawable.star_off,
                    shadowOf(star.getDrawable()).getCreatedFromResId());
        }
        Intent store = shadowOf(activity).getNextStartedActivity();
        // A four-star rating opens the store page for this app's package.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), store.getData());
    }

    @Test
    public void firstStarHidesThePanel() {
        Activity activity = openHome();
        activity.findViewById(R.id.star1).performClick();
        // A full second of looper time lets any delayed step of hiding the panel run before its
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.view_rate).getVisibility());
        // A one-star rating opens no store page.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private Activity openHome() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("intro", false).putBoolean("is_show_rate_dialog", true).putLong("cancel_rate_time", 0).commit();
        Activity activity = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
