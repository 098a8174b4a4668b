package com.alderen.cleaner.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alderen.cleaner.web.model.BaseResponse;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class BoosterApiFactoryTest {
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    @Test
    public void profileUploadReachesTheServer() throws Exception {
        ReplacementServer server = ReplacementServer.start(0, dataDir.getRoot());
        try {
            System.setProperty("cleaner.server", "http://127.0.0.1:" + server.port());
            BaseResponse response = BoosterApiFactory.getBoosterApi()
                    .sendProfileData("device-1", "push-1", "f", "25-34", "com.example").execute().body();

            assertTrue(response.success);
            Map<String, String> profile = server.uploads("profile").get(0);
            assertEquals("device-1", profile.get("device_id"));
            assertEquals("f", profile.get("gender"));
            assertEquals("25-34", profile.get("age"));
        } finally {
            System.clearProperty("cleaner.server");
            server.stop();
        }
    }
}
