package com.alderen.cleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alderen.cleaner.ui.activity.MainActivity;
import com.boosterandcleaner.elf.magic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void homeShowsRamAndStorageFromTheDevice() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("intro", false).commit();
        assertGauges(context, 1000, 250, 400, 100, 75, 75);
        assertGauges(context, 2000, 1500, 1000, 900, 25, 10);
    }

    @Test
    public void conversionDataWithoutAMapOrAStatusIsStillSaved() {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        new ConversionDataListener(app).onInstallConversionDataLoaded(null);
        assertEquals("null", prefs.getString("json_conv_data", ""));
        new ConversionDataListener(app).onInstallConversionDataLoaded(Collections.singletonMap("media_source", "ads"));
        assertEquals("{\"media_source\":\"ads\"}", prefs.getString("json_conv_data", ""));
        assertEquals("", prefs.getString("organic", null));
    }

    private static void assertGauges(Context context, long totalMem, long availMem, int blocks, int freeBlocks,
                                     int ramPercent, int romPercent) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = totalMem;
        memory.availMem = availMem;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, freeBlocks, freeBlocks);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertEquals(String.valueOf(ramPercent), ((TextView) activity.findViewById(R.id.ram_percents)).getText().toString());
        assertEquals(ramPercent, ((ProgressBar) activity.findViewById(R.id.ram_progress)).getProgress());
        assertEquals(String.valueOf(romPercent), ((TextView) activity.findViewById(R.id.rom_percents)).getText().toString());
        assertEquals(romPercent, ((ProgressBar) activity.findViewById(R.id.rom_progress)).getProgress());
        controller.pause().stop().destroy();
    }
}
