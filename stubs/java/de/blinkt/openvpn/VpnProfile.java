// Stand-in for ics-openvpn's VpnProfile (not served): one imported connection profile.
package de.blinkt.openvpn;

import java.io.Serializable;
import java.util.UUID;

public class VpnProfile implements Serializable {
    private final UUID mUuid = UUID.randomUUID();
    private final String mName;
    public final String mServerName;
    public final int mServerPort;
    public final String mProto;

    public VpnProfile(String name, String serverName, int serverPort, String proto) {
        mName = name;
        mServerName = serverName;
        mServerPort = serverPort;
        mProto = proto;
    }

    public String getName() {
        return mName;
    }

    public UUID getUUID() {
        return mUuid;
    }

    public String getUUIDString() {
        return mUuid.toString();
    }
}
