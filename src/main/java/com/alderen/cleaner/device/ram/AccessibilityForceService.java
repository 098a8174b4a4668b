/*
 * Drives Settings through accessibility events as a small state machine. Each event from the
 * Settings package runs one step, provided a mode is on and no scroll or report is pending. A step
 * finds a node by its visible text and clicks it. The flags actionClicked, storageClicked,
 * scrolling and reported carry progress from one event to the next, and finishApp resets them for
 * the next app. Every event that arrives while a mode is on rearms a watchdog message on
 * StopHandler. The receivers registered in onCreate switch the modes, and onDestroy unregisters
 * them and empties both handlers.
 */
package com.alderen.cleaner.device.ram;

import android.accessibilityservice.AccessibilityService;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Works the Settings app for the overlays: while force-stop mode is on it presses "Force stop" and
 * its confirmation on each App-info screen; while clean-cache mode is on it opens "Storage" and
 * presses "Clear cache" (and a confirmation if one shows). After each app it goes back and reports
 * to the overlay, which opens the next App-info screen. The receivers switch the modes.
 */
public class AccessibilityForceService extends AccessibilityService {

    /**
     * Every broadcast action this service listens for or sends is this prefix followed by an
     * action name, so the senders must use the same string.
     */
    private static final String PREFIX = "com.boosterandcleaner.elf.magic";
    private static final String SETTINGS_PACKAGE = "com.android.settings";
    /**
     * The wait in milliseconds after a back broadcast before the report runs, and before a queued
     * scroll task runs.
     */
    private static final long REPORT_DELAY = 500;
    /**
     * Every event rearms this delay, so the watchdog fires 15 seconds after the last event, not
     * after the mode began.
     */
    private static final long WATCHDOG_DELAY = 15000;

    /**
     * These mode flags are package-private, so the receivers and tasks in this package can reach
     * them.
     */
    boolean forceStopActive;
    boolean cleanCacheActive;
    boolean playMarketInstallActive;
    boolean rateActive;

    /** The screen's main button ("Force stop" or "Clear cache") was pressed; its confirmation may follow. */
    private boolean actionClicked;
    /** Clean-cache mode: the App-info screen's "Storage" entry was pressed. */
    private boolean storageClicked;
    /** A scroll of the screen is queued; no other step runs until it is done. */
    private boolean scrolling;
    /** The app is done and reported; events of its screens are left alone until the report goes out. */
    private boolean reported;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StopHandler stopHandler = new StopHandler(this);
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    /**
     * These static setters let helpers in this package change the flags. Only setScrolling can
     * clear scrolling, so whoever runs a queued scroll task must reset it, or every later event
     * returns early.
     */
    static void setActionClicked(AccessibilityForceService service, boolean clicked) {
        service.actionClicked = clicked;
    }

    static void setStorageClicked(AccessibilityForceService service, boolean clicked) {
        service.storageClicked = clicked;
    }

    static void setScrolling(AccessibilityForceService service, boolean scrolling) {
        service.scrolling = scrolling;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        register(new ForceStopReceiver(this), "BROADCAST_FORCE_STOP");
        register(new CleanCacheReceiver(this), "BROADCAST_CLEAN_CACHE");
        // The back actions registered here are the same ones that finishApp broadcasts, so this
        // service also receives its own back requests.
        register(new HomeActionReceiver(this), "BROADCAST_BACK_ONE_TAP");
        register(new BackTwiceReceiver(this), "BROADCAST_BACK_TWICE");
        register(new PlayMarketReceiver(this), "BROADCAST_PLAYMARKET");
        register(new RateReceiver(this), "BROADCAST_PLAYMARKET_RATE");
        // StartLogTask runs on the main looper after onCreate has returned, not inside it.
        handler.post(new StartLogTask(this));
    }

    private void register(BroadcastReceiver receiver, String action) {
        registerReceiver(receiver, new IntentFilter(PREFIX + action));
        receivers.add(receiver);
    }

    @Override
    public void onDestroy() {
        for (BroadcastReceiver receiver : receivers) {
            unregisterReceiver(receiver);
        }
        // Removing every message drops a pending watchdog, so it cannot fire after the service is
        // gone; the main handler likewise loses any queued report or scroll task.
        stopHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // With no mode on, an event neither rearms the watchdog nor touches the screen.
        if (!forceStopActive && !cleanCacheActive) {
            return;
        }
        // The watchdog gives up on a mode when no event comes for a while.
        stopHandler.removeMessages(0);
        // The watchdog is rearmed before the filter below, so an event from any package keeps a
        // mode alive, even one that arrives while a report or scroll is pending.
        stopHandler.sendEmptyMessageDelayed(0, WATCHDOG_DELAY);

        // A null root means there is no window content to read, and the event is skipped.
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (reported || scrolling || root == null || event.getPackageName() == null
                || !SETTINGS_PACKAGE.contentEquals(event.getPackageName())) {
            return;
        }
        // When both modes are on, force stop takes precedence.
        if (forceStopActive) {
            forceStopStep(root);
        } else if (cleanCacheActive) {
            clearCacheStep(root);
        }
    }

    /**
     * The first pass clicks an enabled "Force stop" and sets actionClicked; a later event that
     * shows "OK" confirms the click and finishes the app. A disabled button finishes the app
     * without any click.
     */
    private void forceStopStep(AccessibilityNodeInfo root) {
        AccessibilityNodeInfo ok = findNode(root, "OK");
        if (actionClicked && ok != null) {
            click(ok);
            finishApp(new StoppedBroadcastTask(this), "BROADCAST_BACK_ONE_TAP");
            return;
        }
        AccessibilityNodeInfo stop = findNode(root, "Force stop");
        // While actionClicked is set and no "OK" shows yet, events stop here, so "Force stop" is
        // never clicked twice.
        if (stop == null || actionClicked) {
            return;
        }
        if (stop.isEnabled()) {
            actionClicked = true;
            click(stop);
        } else {
            // already stopped
            finishApp(new StoppedBroadcastTask(this), "BROADCAST_BACK_ONE_TAP");
        }
    }

    /**
     * Moves from App info to Storage to "Clear cache" across successive events. While "Clear
     * cache" is not in view it presses "Storage" or "Storage & cache" if one is found, or
     * otherwise scrolls to look for it. Once Storage has been pressed, it scrolls with the retry
     * task until "Clear cache" appears. "OK" after a click confirms, and a disabled button ends
     * the app.
     */
    private void clearCacheStep(AccessibilityNodeInfo root) {
        AccessibilityNodeInfo ok = findNode(root, "OK");
        if (actionClicked && ok != null) {
            click(ok);
            finishApp(new CacheStoppedTask(this), "BROADCAST_BACK_TWICE");
            return;
        }
        AccessibilityNodeInfo clear = findNode(root, "Clear cache");
        if (clear != null) {
            // If the button is still enabled after the click, later events do nothing here until
            // "OK" shows or the button turns disabled.
            if (clear.isEnabled() && !actionClicked) {
                actionClicked = true;
                click(clear);
            } else if (!clear.isEnabled()) {
                // cleared (with no confirmation), or nothing to clear
                finishApp(new CacheStoppedTask(this), "BROADCAST_BACK_TWICE");
            }
            return;
        }
        if (storageClicked) {
            scroll(root, true);
            return;
        }
        AccessibilityNodeInfo storage = findNode(root, "Storage");
        if (storage == null) {
            storage = findNode(root, "Storage & cache");
        }
        if (storage != null) {
            storageClicked = true;
            click(storage);
        } else {
            scroll(root, false);
        }
    }

    /** Back to the overlay, then the report once the Settings screens are gone. */
    private void finishApp(Runnable report, String backAction) {
        // Clearing the click flags lets the next app start again from its App-info screen. Setting
        // reported makes events from the screens that are still closing return early until the
        // delayed task clears it.
        actionClicked = false;
        storageClicked = false;
        reported = true;
        sendBroadcast(new Intent(PREFIX + backAction));
        // After 500 ms the flag is cleared first and the report runs second, so the screen the
        // report leads to is handled normally.
        handler.postDelayed(() -> {
            reported = false;
            report.run();
        }, REPORT_DELAY);
    }

    /** Queues a scroll of the screen's list so that the entry it looks for comes into view. */
    private void scroll(AccessibilityNodeInfo root, boolean retry) {
        // When no scrollable node is on screen, nothing is queued and scrolling stays false, so
        // the next event tries the step again.
        AccessibilityNodeInfo list = findScrollable(root);
        if (list != null) {
            scrolling = true;
            // The retry task is used once Storage has been pressed; the plain task is used while
            // the step is still looking for Storage.
            handler.postDelayed(retry ? new NodeRetryClickTask(this, list) : new NodeClickTask(this, list), REPORT_DELAY);
        }
    }

    /**
     * A depth-first, pre-order search in which the first node whose whole text equals the target,
     * ignoring case, wins. For example, "ok" matches "OK", but "OK, got it" does not match. A null
     * child simply returns null.
     */
    private static AccessibilityNodeInfo findNode(AccessibilityNodeInfo node, String text) {
        if (node == null) {
            return null;
        }
        if (node.getText() != null && text.equalsIgnoreCase(node.getText().toString())) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findNode(node.getChild(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the first scrollable node in pre-order, which may be the root itself.
     */
    private static AccessibilityNodeInfo findScrollable(AccessibilityNodeInfo node) {
        if (node == null || node.isScrollable()) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findScrollable(node.getChild(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the node, or the nearest clickable one around it (a list entry around its title). */
    private static void click(AccessibilityNodeInfo node) {
        // If no ancestor is clickable, the click is skipped without error, even though the caller
        // has already set its flag.
        while (node != null && !node.isClickable()) {
            node = node.getParent();
        }
        if (node != null) {
            node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
    }

    @Override
    public void onInterrupt() {
    }

    /** Gives up the boost: the overlay service stops and shows the result. */
    void stopBoostService() {
        // Clearing actionClicked keeps a stale click from turning the first "OK" of a later run
        // into a confirmation.
        forceStopActive = false;
        actionClicked = false;
        // A single back press leaves the current Settings screen before the overlay service is
        // stopped.
        performGlobalAction(GLOBAL_ACTION_BACK);
        stopService(new Intent(this, BoosterService2.class));
    }

    /** Gives up the cache clean: the overlay is told through its long-action receiver. */
    void stopCleanCacheService() {
        // storageClicked is cleared here as well, because clean-cache mode uses it and force-stop
        // mode does not.
        cleanCacheActive = false;
        actionClicked = false;
        storageClicked = false;
        performGlobalAction(GLOBAL_ACTION_BACK);
        sendBroadcast(new Intent(PREFIX + "BROADCAST_LONG_ACTION"));
    }

    void stopRateService() {
        rateActive = false;
    }
}
