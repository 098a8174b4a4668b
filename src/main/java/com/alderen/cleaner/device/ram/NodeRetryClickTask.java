/*
 * Does exactly what NodeClickTask does: scrolls the node forward, then passes false to
 * setScrolling on the service.
 */
package com.alderen.cleaner.device.ram;

import android.view.accessibility.AccessibilityNodeInfo;

final class NodeRetryClickTask implements Runnable
{
    private AccessibilityForceService service;
    private AccessibilityNodeInfo node;

    NodeRetryClickTask(AccessibilityForceService service, AccessibilityNodeInfo node) {
        this.service = service;
        this.node = node;
    }

    @Override
    public final void run() {
        // 4096 is ACTION_SCROLL_FORWARD. setScrolling runs whether or not the scroll succeeded.
        this.node.performAction(4096);
        AccessibilityForceService.setScrolling(this.service, false);
    }
}
