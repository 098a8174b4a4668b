package com.alderen.cleaner.device.ram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.alderen.cleaner.util.ServiceUtils;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityForceServiceTest {
    private static final String PREFIX = "com.boosterandcleaner.elf.magic";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

    private void send(String action, String extra, boolean value) {
        app.sendBroadcast(new Intent(PREFIX + action).putExtra(PREFIX + extra, value));
    }

    private long broadcasts(String action) {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> (PREFIX + action).equals(i.getAction())).count();
    }

    @Test
    public void receiversSwitchTheModesAndTheWatchdogEndsAStalledOne() {
        SettingsStandIn settings = new SettingsStandIn();
        send("BROADCAST_CLEAN_CACHE", "CLEAN_CACHE", true);
        send("BROADCAST_PLAYMARKET_RATE", "PLAYMARKET_RATE", true);
        settings.run(Duration.ofMillis(100));
        assertTrue(settings.service.cleanCacheActive && settings.service.rateActive);
        assertEquals(200, settings.service.getServiceInfo().notificationTimeout);

        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.settings");
        settings.service.onAccessibilityEvent(event); // a screen with nothing to press, then silence
        settings.run(Duration.ofSeconds(16));
        assertFalse(settings.service.cleanCacheActive || settings.service.rateActive);
        assertEquals(1, broadcasts("BROADCAST_LONG_ACTION"));
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(settings.service).getGlobalActionsPerformed());
    }

    @Test
    public void forceStopsARunningAppOnceAndOnlyReportsAnAlreadyStoppedOne() {
        SettingsStandIn settings = new SettingsStandIn();
        app.startActivity(ServiceUtils.createAppSettingsIntent("com.example.mail"));
        settings.run(Duration.ofSeconds(1));
        assertFalse("no mode, no click", shadowOf(am).isPackageForceStopped("com.example.mail"));

        send("BROADCAST_FORCE_STOP", "FORCE_STOP", true);
        am.forceStopPackage("com.example.maps");
        app.startActivity(ServiceUtils.createAppSettingsIntent("com.example.mail"));
        settings.run(Duration.ofSeconds(1));
        assertEquals(300, settings.service.getServiceInfo().notificationTimeout);
        app.startActivity(ServiceUtils.createAppSettingsIntent("com.example.maps"));
        settings.run(Duration.ofSeconds(1));

        assertTrue(shadowOf(am).isPackageForceStopped("com.example.mail"));
        assertEquals("one report per app", 2, broadcasts("BROADCAST_ACCESSIBILITY"));
        assertEquals(2, shadowOf(settings.service).getGlobalActionsPerformed().size());
    }
}
