package com.alderen.cleaner.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.alderen.cleaner.ui.activity.AdActivity;
import com.boosterandcleaner.elf.magic.R;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @After
    public void tearDown() {
        InterstitialAd.failLoads = false;
    }

    /** Fires the pending alarm of that receiver (as armed by App) and runs what it posts. */
    private void fire(Class<?> receiver) {
        ShadowAlarmManager.ScheduledAlarm due = alarmOf(receiver);
        assertNotNull(receiver.getSimpleName() + " alarm", due);
        alarms.fireAlarm(due);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fires the receiver's alarm and waits until the receiver has armed it again. */
    private void fireAndAwaitRearm(Class<?> receiver) throws InterruptedException {
        fire(receiver);
        for (int i = 0; i < 200 && alarmOf(receiver) == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(receiver.getSimpleName() + " armed again", alarmOf(receiver));
    }

    private ShadowAlarmManager.ScheduledAlarm alarmOf(Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void dueAdAlarmShowsTheInterstitialOrTheFacebookAdAndArmsAgain() throws Exception {
        ReplacementServer server = ReplacementServer.start(dataDir.getRoot());
        fire(AdReceiver.class);
        Intent adScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), adScreen.getComponent().getClassName());
        long twoHours = System.currentTimeMillis() + 2 * 60 * 60 * 1000L;
        assertTrue(Math.abs(alarmOf(AdReceiver.class).triggerAtTime - twoHours) < 60_000);

        AdActivity shown = Robolectric.buildActivity(AdActivity.class, adScreen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.google.android.gms.ads.AdActivity.class.getName(),
                shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown.isFinishing());

        InterstitialAd.failLoads = true;
        AdActivity fallback = Robolectric.buildActivity(AdActivity.class, adScreen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sponsored app", ((TextView) fallback.findViewById(R.id.txt_title_ad_activity)).getText().toString());
        assertTrue(!fallback.isFinishing());

        // The interstitial's outcomes (loaded, impression, failed) reach the server with its placement.
        List<Map<String, String>> admob = new ArrayList<>();
        for (int i = 0; i < 200 && admob.size() < 3; i++) {
            Thread.sleep(25);
            admob.clear();
            for (Map<String, String> event : server.uploads("ad_event")) {
                if (event.get("source").equals("ADMOB")) {
                    admob.add(event);
                }
            }
        }
        server.stop();
        assertEquals(3, admob.size());
        for (Map<String, String> event : admob) {
            assertEquals(app.getString(R.string.admob_inter), event.get("placement"));
        }
    }

    @Test
    public void duePushAlarmShowsEachServerPushOnce() throws Exception {
        ReplacementServer server = serverWithPushes();
        try {
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            fireAndAwaitRearm(NotificationReceiver.class);
            List<Notification> shown = shadowOf(notifications).getAllNotifications();
            assertEquals(2, shown.size());

            // A new server that has not heard back from this device offers the same two again.
            server.stop();
            server = serverWithPushes();
            fireAndAwaitRearm(NotificationReceiver.class);
            assertEquals(shown, shadowOf(notifications).getAllNotifications());
        } finally {
            server.stop();
        }
    }

    private ReplacementServer serverWithPushes() throws Exception {
        File data = dataDir.newFolder();
        Files.copy(Paths.get("stubs/server/data/pushes.json"), new File(data, "pushes.json").toPath());
        return ReplacementServer.start(data);
    }

    @Test
    public void dueGameIconAlarmPinsTheGameShortcut() {
        fire(IconReceiver.class);
        Intent game = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals("com.alderen.cleaner.GameLauncher", game.getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("game_icon_scheduled", false));
    }
}
