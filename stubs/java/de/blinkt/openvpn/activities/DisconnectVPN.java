// Stand-in for ics-openvpn's DisconnectVPN (not served): ends the tunnel that LaunchVPN started.
package de.blinkt.openvpn.activities;

import android.app.Activity;
import android.os.Bundle;

import de.blinkt.openvpn.LaunchVPN;

public class DisconnectVPN extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This disconnects at once, without the confirmation dialog that ics-openvpn's
        // DisconnectVPN shows.
        LaunchVPN.disconnect(getApplicationContext());
        finish();
    }
}
