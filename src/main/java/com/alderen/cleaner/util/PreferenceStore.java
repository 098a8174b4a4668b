/*
 * Reads and writes app settings as single keys in the default SharedPreferences of the given
 * context, and keeps no state of its own. Each setter writes through apply(), so later reads see
 * the value at once while the disk write finishes in the background. A getter and its setter only
 * meet if their key strings match exactly, and every getter supplies its own default for a key
 * that was never written.
 */
package com.alderen.cleaner.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PreferenceStore {

    public static void setVpnSelectedCountry(Context context, String selectedCountry) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("my_vpn_selected_country", selectedCountry).apply();
    }

    public static void setVpnDisconnected(Context context, boolean isDisconnected) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("is_my_vpn_disconnected", isDisconnected).apply();
    }

    /**
     * Defaults to true, so the VPN counts as disconnected until setVpnDisconnected(false) is
     * stored.
     */
    public static boolean isVpnDisconnected(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("is_my_vpn_disconnected", true);
    }

    /**
     * Returns an empty string, not null, when the key is absent, so callers test for emptiness.
     */
    public static String getJsonConvData(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("json_conv_data", "");
    }

    public static void setShouldSendReferrer(Context context, boolean isShouldSend) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("should_send_referrer", isShouldSend).apply();
    }

    /**
     * Defaults to true, so the referrer is treated as due to be sent until false is stored.
     */
    public static boolean isShouldSendReferrer(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("should_send_referrer", true);
    }

    /**
     * organic and referrer both fall back to an empty string when never written.
     */
    public static String getOrganic(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("organic", "");
    }

    public static String getReferrer(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("referrer", "");
    }

    public static void setAge(Context context, String age) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("age", age).apply();
    }

    public static String getAge(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("age", "");
    }

    public static void setGender(Context context, String gender) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("gender", gender).apply();
    }

    /**
     * An unset gender reads as "m", unlike age, which reads as an empty string.
     */
    public static String getGender(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("gender", "m");
    }

    public static void setShouldSend(Context context, boolean isShouldSend) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("should_send", isShouldSend).apply();
    }

    /**
     * Defaults to false, the opposite of should_send_referrer, so nothing counts as due until true
     * is stored.
     */
    public static boolean isShouldSend(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("should_send", false);
    }

    public static void setIntro(Context context, boolean intro) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("intro", intro).apply();
    }

    public static boolean isIntro(Context context) {
        // Defaults to true: the start screen shows until the quiz has ended.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("intro", true);
    }

    public static void setCancelRateTime(Context context, long cancelRateTime) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("cancel_rate_time", cancelRateTime).apply();
    }

    /**
     * Returns -1 when no time has been stored, which lets callers tell an unset time from a real
     * one.
     */
    public static long getCancelRateTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("cancel_rate_time", -1);
    }

    public static void setShowRateDialog(Context context, boolean isShow) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_show_rate_dialog", isShow).apply();
    }

    public static void setFbSlot(Context context, String fbslot) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("fb_slot", fbslot).apply();
    }

    public static String getFbSlot(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("fb_slot", "");
    }

    public static void setSlotReceived(Context context, boolean received) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_slot_received", received).apply();
    }

    /**
     * Defaults to false, so a slot counts as not received until setSlotReceived(true) is stored.
     */
    public static boolean isSlotReceived(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_slot_received", false);
    }

    /**
     * Takes the size string before the context, the reverse of the other setters' argument order;
     * the size is kept as text, not as a number.
     */
    public static void setJunkFilesSize(String junkFilesSize, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("junk_files_size", junkFilesSize).apply();
    }

    public static void setCleanedJust(Context context, boolean last) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_cleaned_just", last).apply();
    }

    /**
     * Defaults to true when the key is absent; this key is camel case, unlike the snake-case keys
     * elsewhere.
     */
    public static boolean isFirst(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isFirst", true);
    }

    public static void setLastBoosterTime(Context context, long lastBoosterTime) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("last_booster_time", lastBoosterTime).apply();
    }

    public static void setLastCleanTime(Context context, long lastCleanTime) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("last_clean_time", lastCleanTime).apply();
    }
    public static boolean shouldAssignQuizGroup(Context context) {
        // The group is assigned once, on the first start that finds no show_quiz value.
        return !PreferenceManager.getDefaultSharedPreferences(context).contains("show_quiz");
    }

    /**
     * Writing show_quiz with either value makes shouldAssignQuizGroup return false from then on.
     */
    public static void setShowQuiz(Context context, boolean showQuiz) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("show_quiz", showQuiz).apply();
    }

    public static String getAdvertisingId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("advertising_id", "");
    }

    /**
     * Defaults to false, so the rate dialog stays off until setShowRateDialog(true) is stored.
     */
    public static boolean isShowRateDialog(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_show_rate_dialog", false);
    }
}
