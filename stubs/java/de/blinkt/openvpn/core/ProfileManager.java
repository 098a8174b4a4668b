// Stand-in for ics-openvpn's ProfileManager (not served): keeps the imported profiles, saved in the app's files.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import de.blinkt.openvpn.VpnProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProfileManager {
    private static ProfileManager instance;
    private final Map<String, VpnProfile> profiles = new LinkedHashMap<>();

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
            for (String uuid : list(context).getStringSet("profiles", new HashSet<>())) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(context, uuid)))) {
                    instance.addProfile((VpnProfile) in.readObject());
                } catch (IOException | ClassNotFoundException e) {
                    Log.w("OpenVPN", "profile " + uuid + " not read", e);
                }
            }
        }
        return instance;
    }

    public void addProfile(VpnProfile profile) {
        profiles.put(profile.getUUIDString(), profile);
    }

    public VpnProfile get(String uuid) {
        return profiles.get(uuid);
    }

    public VpnProfile getProfileByName(String name) {
        for (VpnProfile profile : profiles.values()) {
            if (profile.getName().equals(name)) {
                return profile;
            }
        }
        return null;
    }

    public void saveProfileList(Context context) {
        list(context).edit().putStringSet("profiles", new HashSet<>(profiles.keySet())).apply();
    }

    public void saveProfile(Context context, VpnProfile profile) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(context, profile.getUUIDString())))) {
            out.writeObject(profile);
        } catch (IOException e) {
            Log.w("OpenVPN", "profile " + profile.getName() + " not saved", e);
        }
    }

    private static SharedPreferences list(Context context) {
        return context.getSharedPreferences("openvpn_profiles", Context.MODE_PRIVATE);
    }

    private static File file(Context context, String uuid) {
        return new File(context.getFilesDir(), uuid + ".vp");
    }
}
