/*
 * Checks that MainActivity sends its install attribution data to a local ReplacementServer exactly
 * once. The first launch uploads the referrer, advertising id and package name, then clears the
 * isShouldSendReferrer flag; a second launch must add no upload.
 */
package com.alderen.cleaner.ui.activity;

import android.os.Looper;

import com.alderen.cleaner.util.PreferenceStore;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import stubs.server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReferrerUploadTest {
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    @Test
    public void theAttributionDataReachesTheServerOnce() throws Exception {
        ReplacementServer server = ReplacementServer.start(dataDir.getRoot());
        try {
            ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = first.get();
            // Taken before the upload arrives and read again later, so the test relies on this
            // list filling as the server records uploads.
            List<Map<String, String>> referrers = server.uploads("referrer");
            // Polls in real time, up to 100 times 50 ms, while the flag says the referrer is still
            // to be sent.
            for (int i = 0; i < 100 && PreferenceStore.isShouldSendReferrer(activity); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(PreferenceStore.isShouldSendReferrer(activity));
            assertEquals(1, referrers.size());
            String referer = referrers.get(0).get("referer");
            assertTrue(referer, referer.startsWith("utm_source=google-play&utm_medium=organic&json_conv_data="));
            assertTrue(referer, referer.contains("\"af_status\":\"Organic\""));
            // The type field carries the advertising id.
            assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), referrers.get(0).get("type"));
            assertEquals(activity.getPackageName(), referrers.get(0).get("pkg"));

            first.pause().stop().destroy();
            // A second full launch and close must not send again.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            // Gives an upload from the second launch real time to arrive before the count is
            // checked.
            Thread.sleep(300);
            assertEquals(1, referrers.size());
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }
}
