package com.alderen.cleaner.ads;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.boosterandcleaner.elf.magic.R;

/**
 * Receives the alarms that AdAlarmScheduler arms for it. With the "game" extra it asks the
 * launcher to pin a shortcut to the card game and notes that in game_icon_scheduled; the other
 * icon's package is blank, so for it only fb_icon_scheduled is noted.
 */
public class IconReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.getBooleanExtra("game", false)) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("fb_icon_scheduled", true).apply();
            return;
        }
        Intent launch = new Intent(Intent.ACTION_MAIN)
                .setComponent(new ComponentName(context, "com.alderen.cleaner.GameLauncher"));
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "game")
                .setShortLabel(context.getString(R.string.game_shortcut_name))
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_game_shortcut))
                .setIntent(launch)
                .build();
        if (ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("game_icon_scheduled", true).apply();
        }
    }
}
