/*
 * Robolectric tests of the top apps screen, which gets its data from a ReplacementServer started
 * on a temporary folder. The first test writes a JSON file of two apps, named after today's date.
 * It then opens the screen and checks the list and the VIEW intent the install button starts. The
 * second test writes nothing and expects the empty state. openTopApps does the shared walk: it
 * marks the intro as seen, builds MainActivity, taps the tile and waits for the answer. It stops
 * the server before it returns, so every fetch must be done by then.
 */
package com.alderen.cleaner.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alderen.cleaner.ui.activity.MainActivity;
import com.boosterandcleaner.elf.magic.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import stubs.server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopAppsFragmentTest {
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    @Test
    public void showsTheDaysAppsAndInstallOpensTheLink() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The file name is apps- plus today's date as yyyy-MM-dd in US/Pacific. The zone is fixed
        // so the name does not follow the zone of the machine that runs the test.
        format.setTimeZone(TimeZone.getTimeZone("US/Pacific"));
        Files.write(new File(dataDir.getRoot(), "apps-" + format.format(new Date()) + ".json").toPath(),
                ("[{\"title\":\"First\",\"desc\":\"one\",\"image\":\"\",\"link\":\"https://example.com/1\"},"
                        + "{\"title\":\"Second\",\"desc\":\"two\",\"image\":\"\",\"link\":\"https://example.com/2\"}]")
                        .getBytes(StandardCharsets.UTF_8));
        Activity activity = openTopApps();
        RecyclerView list = activity.findViewById(R.id.list_apps);
        // Two apps give three items. Since Second sits at position 2, the extra item comes before
        // the apps, and with no apps it is the only item left.
        assertEquals(3, list.getAdapter().getItemCount());
        // Measuring and laying out make the RecyclerView bind rows; without them
        // findViewHolderForAdapterPosition gives null. The 4000 px height leaves room for every
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Second", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/2"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Robolectric's package manager resolves no activity for an intent until one is registered
        // like this.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        row.findViewById(R.id.btn_install).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity gives null when nothing was started, so a click that starts
        // nothing fails on the next assertion.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/2"), started.getData());
    }

    @Test
    public void showsNoAppsWhenTheServerHoldsNone() throws Exception {
        Activity activity = openTopApps();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_no_apps).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.list_apps)).getAdapter().getItemCount());
    }

    /** Home, then the top apps tile; waits until the server's answer has been shown. */
    private Activity openTopApps() throws Exception {
        ReplacementServer server = ReplacementServer.start(dataDir.getRoot());
        try {
            // commit writes synchronously, so the flag is in place before setup builds the
            // activity, which then opens on home instead of the start screen.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putBoolean("intro", false).commit();
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.top_apps_ll).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View progress = activity.findViewById(R.id.progress);
            // Waits in real time for up to 100 rounds of 50 ms (5 s), running the main looper each
            // round so results posted to it are shown, until the progress view is hidden. If it
            // never hides, the activity is returned anyway and the caller's assertions fail.
            for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return activity;
        } finally {
            server.stop();
        }
    }
}
