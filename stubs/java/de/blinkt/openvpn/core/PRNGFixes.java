// Stand-in for ics-openvpn's PRNGFixes (not served): the host's random generator needs no fix.
package de.blinkt.openvpn.core;

public final class PRNGFixes {
    public static void apply() {
    }
}
