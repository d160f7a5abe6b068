/*
 * Typed read and write helpers over one private SharedPreferences file named by PREFS_NAME;
 * getters fall back to the given default when a key is absent, and every write commits at once.
 */
package com.brataren.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置 (分享信息、引导、更新提示、搜索历史、微博 uid)。Kept apart from the "userinfo" file
 * of UserPrefs, which is cleared on logout.
 */
public class PrefsUtils {

    private static final String PREFS_NAME = "config";

    /**
     * Looked up on each call rather than held in a field, so no Context is kept; the framework
     * returns the same instance for the same file name.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key stored under a different type makes SharedPreferences throw ClassCastException instead
     * of returning defValue.
     */
    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    /**
     * commit writes synchronously on the calling thread; its boolean success result is dropped
     * here.
     */
    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * The put overloads pick putString or putInt by the argument's static type, so put(ctx, "k",
     * 5) stores an int.
     */
    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void put(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }
}
