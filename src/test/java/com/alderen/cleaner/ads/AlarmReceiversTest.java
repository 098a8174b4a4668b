package com.alderen.cleaner.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alderen.cleaner.ui.activity.AdActivity;
import com.boosterandcleaner.elf.magic.R;
import com.google.android.gms.ads.h;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @After
    public void tearDown() {
        h.failLoads = false;
    }

    /** Fires the pending alarm of that receiver (as armed by App) and runs what it posts. */
    private void fire(Class<?> receiver) {
        ShadowAlarmManager.ScheduledAlarm due = alarmOf(receiver);
        assertNotNull(receiver.getSimpleName() + " alarm", due);
        alarms.fireAlarm(due);
        shadowOf(Looper.getMainLooper()).idle();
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
    public void dueAdAlarmShowsTheInterstitialOrTheFacebookAdAndArmsAgain() {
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

        h.failLoads = true;
        AdActivity fallback = Robolectric.buildActivity(AdActivity.class, adScreen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sponsored app", ((TextView) fallback.findViewById(R.id.txt_title_ad_activity)).getText().toString());
        assertTrue(!fallback.isFinishing());
    }
}
