package com.alderen.cleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alderen.cleaner.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubs.server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app under Robolectric as the launcher would (App, then
 * MainActivity from the launcher intent) with the replacement server, writes a screenshot to
 * target/screenshots/start.png and prints the texts on the screen; -Dlater=true starts it as after
 * the first run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start(new File("stubs/server/data"));
        try {
            // the host device's figures: 4 GiB of RAM with 1.5 GiB free, 64 GiB of storage with 20 GiB free
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            memory.totalMem = 4L << 30;
            memory.availMem = 3L << 29;
            Context context = RuntimeEnvironment.getApplication();
            shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) ((64L << 30) / ShadowStatFs.BLOCK_SIZE),
                    (int) ((20L << 30) / ShadowStatFs.BLOCK_SIZE), (int) ((20L << 30) / ShadowStatFs.BLOCK_SIZE));
            if (Boolean.getBoolean("later")) {
                // a later start: the first run's onboarding is over
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("intro", false).commit();
            }
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("com.boosterandcleaner.elf.magic", MainActivity.class.getName());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            View root = activity.getWindow().getDecorView().getRootView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/start.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
            printTexts(root);
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
