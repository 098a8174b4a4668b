// Stand-in for ics-openvpn's PRNGFixes (not served): its fix is for the random generator of Android 4.1-4.3,
// below this app's minimum SDK (19), so there is nothing to apply.
package de.blinkt.openvpn.core;

public final class PRNGFixes {
    public static void apply() {
    }
}
