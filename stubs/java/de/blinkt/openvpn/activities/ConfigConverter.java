// Stand-in for ics-openvpn's ConfigConverter (not served): reads an OpenVPN client config (.ovpn) into a VpnProfile.
package de.blinkt.openvpn.activities;

import android.util.Log;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * This is a plain class here, where ics-openvpn's ConfigConverter is an activity. Only remote,
 * port and proto are read, and inline blocks such as keys and certificates are skipped, not kept
 * in the profile.
 */
public class ConfigConverter {
    /** The imported profile, named after its server; null when the stream holds no usable client config. */
    public VpnProfile mResult;

    public void doImport(InputStream stream) {
        mResult = null;
        if (stream == null) {
            return;
        }
        Map<String, String[]> options = new HashMap<>();
        String block = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                line = line.trim();
                if (block != null) {
                    // Inline files (<ca>, <cert>, <key>, ...) end at their closing tag.
                    block = line.equals("</" + block + ">") ? null : block;
                } else if (line.matches("<[a-z-]+>")) {
                    block = line.substring(1, line.length() - 1);
                } else if (!line.isEmpty() && !line.startsWith("#") && !line.startsWith(";")) {
                    String[] words = line.split("\\s+");
                    // The first remote is the one connected to.
                    options.putIfAbsent(words[0], words);
                }
            }
            String[] remote = options.get("remote");
            if (block != null || remote == null || remote.length < 2
                    || !(options.containsKey("client") || options.containsKey("tls-client"))) {
                Log.e("OpenVPN", "no client config with a remote server");
                return;
            }
            String port = remote.length > 2 ? remote[2] : value(options, "port", "1194");
            String proto = remote.length > 3 ? remote[3] : value(options, "proto", "udp");
            mResult = new VpnProfile(remote[1], remote[1], Integer.parseInt(port), proto);
        } catch (IOException | NumberFormatException e) {
            Log.e("OpenVPN", "config not read", e);
        }
    }

    private static String value(Map<String, String[]> options, String key, String fallback) {
        String[] words = options.get(key);
        return words != null && words.length > 1 ? words[1] : fallback;
    }
}
