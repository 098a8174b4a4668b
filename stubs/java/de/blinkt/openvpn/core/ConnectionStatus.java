// Stand-in for ics-openvpn's ConnectionStatus (not served): how far the tunnel has come.
package de.blinkt.openvpn.core;

/**
 * Only four levels exist here, where ics-openvpn has more, such as LEVEL_NONETWORK and
 * LEVEL_AUTH_FAILED.
 */
public enum ConnectionStatus {
    LEVEL_NOTCONNECTED,
    LEVEL_WAITING_FOR_USER_INPUT,
    LEVEL_CONNECTING,
    LEVEL_CONNECTED
}
