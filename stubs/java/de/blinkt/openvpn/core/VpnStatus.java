// Stand-in for ics-openvpn's VpnStatus (not served): the tunnel's last state and traffic, told to the listeners.
package de.blinkt.openvpn.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static String lastState = "NOPROCESS";
    private static String lastMessage = "";
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String connectedUuid;
    private static long lastIn;
    private static long lastOut;

    /** A new listener hears the current state at once. */
    public static synchronized void addStateListener(StateListener listener) {
        stateListeners.add(listener);
        // The resource id is always 0 here, where ics-openvpn passes a localized string resource
        // for the state.
        listener.updateState(lastState, lastMessage, 0, lastLevel);
    }

    public static synchronized void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static boolean isVPNActive() {
        return lastLevel == ConnectionStatus.LEVEL_CONNECTING || lastLevel == ConnectionStatus.LEVEL_CONNECTED;
    }

    public static String getLastConnectedVPNProfile() {
        return connectedUuid;
    }

    public static synchronized void updateStateString(String state, String message, ConnectionStatus level) {
        lastState = state;
        lastMessage = message;
        lastLevel = level;
        if (level != ConnectionStatus.LEVEL_CONNECTED) {
            lastIn = 0;
            lastOut = 0;
        }
        for (StateListener listener : stateListeners) {
            listener.updateState(state, message, 0, level);
        }
    }

    public static void setConnectedVPN(String uuid) {
        connectedUuid = uuid;
        for (StateListener listener : stateListeners) {
            listener.setConnectedVPN(uuid);
        }
    }

    /** Totals since the tunnel came up; the listeners also get the change since the last count. */
    public static synchronized void updateByteCount(long in, long out) {
        long diffIn = in - lastIn;
        long diffOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }
}
