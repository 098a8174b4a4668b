// Stand-in for the hosts Robolectric lacks: the Settings app's App-info, Storage and confirmation screens, and the system's accessibility dispatch to AccessibilityForceService.
package com.alderen.cleaner.device.ram;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.IAccessibilityServiceConnection;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityInteractionClient;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the Settings app and the accessibility system for a run: it answers each App-info intent
 * with that screen's nodes and events, handed to the enabled AccessibilityForceService, and acts
 * on the service's clicks as Settings would (force-stops the app, clears its cache).
 */
public final class SettingsStandIn {

    /**
     * Package name stamped on every event sent to the service, so each screen's events arrive as
     * coming from the Settings app.
     */
    private static final String SETTINGS = "com.android.settings";
    /**
     * Id under which the connection below is registered with AccessibilityInteractionClient; the
     * same value is written into the service's mConnectionId, and the two must match for the
     * service's connection lookups to reach it.
     */
    private static final int CONNECTION_ID = 77;

    /**
     * Created once per instance; every screen built by showAppInfo, showStorage and showDialog is
     * delivered to this one object.
     */
    public final AccessibilityForceService service;
    /** The packages whose App-info screen was opened, in order. */
    public final List<String> opened = new ArrayList<>();
    /**
     * Packages whose Clear cache dialog was confirmed, in order; showStorage also reads it to
     * disable Clear cache for a package already cleared.
     */
    public final List<String> cacheCleared = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Screens are posted here rather than shown at once, so they reach the service only when the
     * main looper is idled, as run does in 100 ms slices.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Installs an app with the data and cache sizes the system reports for it. */
    public static void installApp(String packageName, String label, long dataBytes, long cacheBytes) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // The same volume key that setSizes files the stats under.
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        shadowOf(app.getPackageManager()).installPackage(info);
        setSizes(packageName, dataBytes, cacheBytes);
    }

    /**
     * Files one StorageStats entry for the package under the default volume and this process's
     * user; the OK of the Clear cache dialog calls it again with zeros.
     */
    private static void setSizes(String packageName, long dataBytes, long cacheBytes) {
        StorageStats stats = new StorageStats();
        stats.dataBytes = dataBytes;
        stats.cacheBytes = cacheBytes;
        StorageStatsManager manager = (StorageStatsManager) RuntimeEnvironment.getApplication().getSystemService(Context.STORAGE_STATS_SERVICE);
        shadowOf(manager).addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    /** Creates a service of the app and lets bindService hand out its binder. */
    public static <T extends Service> T bindable(Class<T> serviceClass) {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate before its binder is taken.
        T service = Robolectric.buildService(serviceClass).create().get();
        // A later bindService for an intent naming serviceClass is answered with this instance's
        // onBind(null) binder, so the test holds the object the app talks to and can read its
        // views.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, serviceClass),
                new ComponentName(app, serviceClass), service.onBind(null));
        return service;
    }

    /** Turns the accessibility service on, as the user does in the system settings. */
    public SettingsStandIn() {
        service = Robolectric.buildService(AccessibilityForceService.class).create().get();
        // Default answers every connection call with an empty result; only the service info is
        // kept, so what the service sets with setServiceInfo comes back from getServiceInfo.
        AccessibilityInteractionClient.addConnection(CONNECTION_ID, new IAccessibilityServiceConnection.Default() {
            private AccessibilityServiceInfo info = new AccessibilityServiceInfo();

            @Override
            public AccessibilityServiceInfo getServiceInfo() {
                return info;
            }

            @Override
            public void setServiceInfo(AccessibilityServiceInfo serviceInfo) {
                info = serviceInfo;
            }
        }, false);
        // Without this the service's connection id would not match CONNECTION_ID, and its calls
        // would not find the connection registered above.
        ReflectionHelpers.setField(service, "mConnectionId", CONNECTION_ID);
        AccessibilityServiceInfo enabled = new AccessibilityServiceInfo();
        enabled.setComponentName(new ComponentName(app, AccessibilityForceService.class));
        // AccessibilityManager now lists this component among the enabled services.
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(enabled));
    }

    /** Runs the main looper for the given time, answering the App-info intents started meanwhile. */
    public void run(Duration duration) {
        // Time passes in whole 100 ms slices, rounding up: 250 ms gives slices at 0, 100 and 200,
        // so 300 ms of looper time.
        for (long ms = 0; ms < duration.toMillis(); ms += 100) {
            Intent intent;
            // Drains every activity started since the last slice; intents of other actions are
            // taken off the queue and dropped.
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction())) {
                    // For a data URI such as package:com.example.mail this yields
                    // com.example.mail.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    opened.add(packageName);
                    showAppInfo(packageName, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                }
            }
            // Runs the screens posted by show and any app work falling due in this slice; events
            // caused by the service's clicks are answered in a later pass of the same loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Builds a scrollable list holding the package name, a Force stop button and a Storage entry.
     * Force stop is enabled only while the package is not force-stopped, so after OK the redrawn
     * screen shows it disabled. The clickable Storage entry has no text of its own; the Storage
     * text sits on its child.
     */
    private void showAppInfo(String packageName, int eventType) {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        AccessibilityNodeInfo list = node(null, false, null);
        list.setScrollable(true);
        node(list, false, packageName);
        node(list, !shadowOf(am).isPackageForceStopped(packageName), "Force stop", () ->
                showDialog("Force stop?", () -> {
                    am.forceStopPackage(packageName);
                    // The same window redrawn, hence a content change rather than a new window.
                    showAppInfo(packageName, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
                }));
        AccessibilityNodeInfo storageEntry = node(list, true, null, () -> showStorage(packageName, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        node(storageEntry, false, "Storage");
        show(list, eventType);
    }

    private void showStorage(String packageName, int eventType) {
        AccessibilityNodeInfo screen = node(null, false, null);
        // Enabled until the package is in cacheCleared, so on the redrawn screen a second click
        // does nothing.
        node(screen, !cacheCleared.contains(packageName), "Clear cache", () ->
                showDialog("Clear cache?", () -> {
                    cacheCleared.add(packageName);
                    setSizes(packageName, 0, 0);
                    showStorage(packageName, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
                }));
        show(screen, eventType);
    }

    /**
     * Confirmation window with a title, a Cancel node without a click handler and an OK that runs
     * onOk; every dialog arrives as a new window.
     */
    private void showDialog(String title, Runnable onOk) {
        AccessibilityNodeInfo dialog = node(null, false, null);
        node(dialog, false, title);
        node(dialog, true, "Cancel");
        node(dialog, true, "OK", onOk);
        show(dialog, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    /** The screen comes up after the click returns, and its event reaches the service, as in the system. */
    private void show(AccessibilityNodeInfo root, int eventType) {
        main.post(() -> {
            // The root is set before the event is dispatched, so a service reading
            // getRootInActiveWindow from onAccessibilityEvent sees the new screen.
            shadowOf(service).setRootInActiveWindow(root);
            AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
            event.setPackageName(SETTINGS);
            service.onAccessibilityEvent(event);
        });
    }

    private static AccessibilityNodeInfo node(AccessibilityNodeInfo parent, boolean enabled, String text, Runnable onClick) {
        AccessibilityNodeInfo node = node(parent, enabled, text);
        node.setClickable(true);
        // Answers true to every action, but runs onClick only for a click on an enabled node; the
        // enabled state is fixed when the node is built, and screens are rebuilt rather than
        // changed.
        shadowOf(node).setOnPerformActionListener((action, arguments) -> {
            if (action == AccessibilityNodeInfo.ACTION_CLICK && node.isEnabled()) {
                onClick.run();
            }
            return true;
        });
        return node;
    }

    private static AccessibilityNodeInfo node(AccessibilityNodeInfo parent, boolean enabled, String text) {
        // A fresh node each time; with a null parent it becomes the root of a new screen.
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setText(text);
        node.setEnabled(enabled);
        if (parent != null) {
            shadowOf(parent).addChild(node);
        }
        return node;
    }
}
