// Stand-in for ics-openvpn's StatusListener (not served): the app creates it at start.
package de.blinkt.openvpn.core;

import android.content.Context;

public class StatusListener {
    public void init(Context context) {
    }
}
