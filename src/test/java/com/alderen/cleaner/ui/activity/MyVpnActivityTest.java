/*
 * Exercises the VPN screen against a local ReplacementServer that serves address data from a
 * copied ipinfo.properties. The long test walks the whole flow: the address lookup, choosing a
 * country, a refused connect while offline, connecting through LaunchVPN, the clock and traffic
 * readouts on both the VPN and home screens, and disconnecting through DisconnectVPN. Other
 * activities are built from the intents the screens start, and time moves only through the main
 * looper's clock. The remaining tests drive VpnStateListener and the start-time broadcast
 * directly, and check that a destroyed screen can be garbage-collected.
 */
package com.alderen.cleaner.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.alderen.cleaner.util.PreferenceStore;
import com.boosterandcleaner.elf.magic.R;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.activities.DisconnectVPN;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import stubs.server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyVpnActivityTest {
    /**
     * A new folder for each test; the server is started on it.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();
    private ReplacementServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Copied before the start, so the server's folder holds the address data from the outset.
        Files.copy(Paths.get("stubs/server/data/ipinfo.properties"), dataDir.getRoot().toPath().resolve("ipinfo.properties"));
        server = ReplacementServer.start(dataDir.getRoot());
        // Committed synchronously, before MainActivity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("intro", false).commit();
    }

    @After
    public void stopServer() {
        // Runs after every test, also after a failed one.
        server.stop();
    }

    @Test
    public void connectsAfterTheAdCountsAndDisconnects() throws Exception {
        ActivityController<MainActivity> homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = homeScreen.get();
        home.findViewById(R.id.btn_vpn).performClick();
        // The VPN screen is built from the intent the home button started, so it sees the extras
        // the app sent.
        MyVpnActivity vpn = Robolectric.buildActivity(MyVpnActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        homeScreen.pause().stop(); // kept behind the VPN screen
        // The lookup answer comes from the server on another thread; poll in real time, up to 100
        // times 50 ms, while ip still shows the placeholder, idling to run what was posted back.
        for (int i = 0; i < 100 && text(vpn, R.id.ip).equals("-----"); i++) {
            Thread.sleep(50);
            idle(0);
        }
        // These values come from the ipinfo.properties served by the local server.
        assertEquals("127.0.0.1", text(vpn, R.id.ip));
        assertEquals("Local network", text(vpn, R.id.isp));
        assertEquals("Localhost", text(vpn, R.id.country));

        ((Spinner) vpn.findViewById(R.id.spinner)).setSelection(2);
        idle(0);
        // Index 2 of the spinner is Germany, shown both as the current country and on the
        // change-country label.
        assertEquals("Germany", text(vpn, R.id.country));
        assertEquals("Germany", text(vpn, R.id.change_country));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so it can be restored after the offline attempt.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the connect button only shows a toast, and the ad popup stays
        // hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        vpn.findViewById(R.id.action_button_vpn_btn).performClick();
        assertEquals("Connection problem", ShadowToast.getTextOfLatestToast());
        assertFalse(isVisible(vpn, R.id.ad_popup));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        ShadowVpnService.setPrepareResult(null); // the user has allowed the VPN before
        idle(0);
        vpn.findViewById(R.id.action_button_vpn_btn).performClick();
        // One second lets the click's work start the launch intent.
        idle(1);
        // LaunchVPN is built from the intent the VPN screen started.
        start(vpn, LaunchVPN.class);
        idle(3);
        assertTrue(isVisible(vpn, R.id.action_button_vpn_on));
        assertFalse(isVisible(vpn, R.id.action_button_vpn));
        assertEquals("Germany", text(vpn, R.id.good_country));
        String clock = text(vpn, R.id.clock);
        String in = text(vpn, R.id.in);
        // 5 << 20 is 5,242,880 received bytes, so the in readout must differ from the value read
        // before.
        ShadowTrafficStats.setTotalRxBytes(5 << 20);
        // Two seconds of looper time let the clock and the traffic readouts tick.
        idle(2);
        assertNotEquals(clock, text(vpn, R.id.clock));
        assertNotEquals(in, text(vpn, R.id.in));

        homeScreen.restart().resume(); // back to the same home screen
        assertEquals(app.getString(R.string.vpn_connected), text(home, R.id.tv_vpn));
        assertTrue(isVisible(home, R.id.time_section));
        String homeClock = text(home, R.id.clockMinutes);
        idle(2);
        assertNotEquals(homeClock, text(home, R.id.clockMinutes));
        // Stopped again, so the disconnect happens with home in the background, as the connect
        // did.
        homeScreen.pause().stop();

        vpn.findViewById(R.id.action_button_vpn_on_btn).performClick();
        // DisconnectVPN is built from the intent the connected button started.
        start(vpn, DisconnectVPN.class);
        idle(1);
        assertTrue(isVisible(vpn, R.id.action_button_vpn));
        assertFalse(isVisible(vpn, R.id.action_button_vpn_on));
        // The disconnect is also stored in PreferenceStore, and home shows the disconnected label
        // when it resumes.
        assertTrue(PreferenceStore.isVpnDisconnected(app));
        homeScreen.restart().resume();
        assertEquals(app.getString(R.string.vpn_disconnected), text(home, R.id.tv_vpn));
        assertFalse(isVisible(home, R.id.time_section));
        // The chosen country stays in default preferences after the connection ends.
        assertEquals("Germany", PreferenceManager.getDefaultSharedPreferences(app).getString("my_vpn_selected_country", ""));
    }

    @Test
    public void stateListenerIgnoresIdleStatesAndShowsIdleWhenPermissionIsRefused() {
        MyVpnActivity vpn = Robolectric.buildActivity(MyVpnActivity.class).setup().get();
        VpnStateListener listener = new VpnStateListener(vpn);
        // These two states leave the screen unchanged.
        listener.updateState("NOPROCESS", "", 0, null);
        listener.updateState("USER_VPN_PERMISSION", "", 0, null);
        // Puts the screen into the two-stage look, so the cancel can be seen resetting it.
        vpn.twoStage.setVisibility(View.VISIBLE);
        vpn.enableVpn.setVisibility(View.GONE);
        listener.updateState("USER_VPN_PERMISSION_CANCELLED", "", 0, null);
        idle(0);
        assertFalse(vpn.uiHandler.hasMessages(33));
        assertFalse(isVisible(vpn, R.id.two_stage));
        assertTrue(isVisible(vpn, R.id.action_button_vpn));
    }

    @Test
    public void stateListenerTimesOutUnlessConnectedComes() {
        MyVpnActivity vpn = Robolectric.buildActivity(MyVpnActivity.class).setup().get();
        VpnStateListener listener = new VpnStateListener(vpn);
        listener.updateState("WAIT", "", 0, null);
        // Nineteen seconds of WAIT bring no toast; the twentieth brings the connection-problem
        // toast and the connect button back.
        idle(19);
        assertEquals(0, ShadowToast.shownToastCount());
        idle(1);
        assertEquals("Connection problem", ShadowToast.getTextOfLatestToast());
        assertTrue(isVisible(vpn, R.id.action_button_vpn));

        listener.updateState("WAIT", "", 0, null);
        // CONNECTED after WAIT ends the wait: 21 seconds on, the toast count is still the 1 from
        // before.
        listener.updateState("CONNECTED", "", 0, null);
        idle(21);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(isVisible(vpn, R.id.action_button_vpn_on));
        assertFalse(PreferenceStore.isVpnDisconnected(vpn));
    }

    @Test
    public void aNewStartTimeRestartsTheClockWithoutASecondTicker() {
        MyVpnActivity vpn = Robolectric.buildActivity(MyVpnActivity.class).setup().get();
        // The first start time is now; two seconds later a second broadcast moves the start 60 s
        // earlier.
        vpn.sendBroadcast(new Intent("MY_VPN_TIME_BROADCAST").putExtra("TIME", System.currentTimeMillis()));
        idle(2);
        vpn.sendBroadcast(new Intent("MY_VPN_TIME_BROADCAST").putExtra("TIME", System.currentTimeMillis() - 60000));
        idle(3);
        // 60 s of offset plus the 3 s idled gives 63 s, shown as 00:01:03.
        assertEquals("00:01:03", text(vpn, R.id.clock));
    }

    @Test
    public void aClosedScreenIsNoLongerHeldByTheVpnStatus() throws Exception {
        ActivityController<MyVpnActivity> screen = Robolectric.buildActivity(MyVpnActivity.class).setup();
        // Only a weak reference is kept, so the test itself does not hold the screen.
        WeakReference<MyVpnActivity> closed = new WeakReference<>(screen.get());
        screen.pause().stop().destroy();
        // Drops the controller, which also holds the activity.
        screen = null;
        // Runs posted work that could still refer to the screen.
        idle(1);
        // One gc call need not collect the screen, so it is asked for up to 20 times, 50 ms apart.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(closed.get());
    }

    private static void start(Activity from, Class<? extends Activity> type) {
        // The intent must already have been started by from; the new activity is built from it
        // with the same extras.
        Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs what falls due, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean isVisible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
