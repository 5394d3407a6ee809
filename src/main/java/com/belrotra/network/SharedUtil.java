/*
 * Static helpers over one private SharedPreferences file, reached through the Application that
 * HuiSouCation keeps, so they work only after that Application's onCreate. Every write goes
 * through apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a read right after a save already sees the new value.
 */
package com.belrotra.network;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file: session, login flag, city and settings.
 */
public class SharedUtil {

    private static final String NAME = "huisou";

    /**
     * Takes any Context, for callers that have one before the Application field is set.
     */
    public static SharedPreferences user(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences shared() {
        return user(HuiSouCation.huiSouCation);
    }

    public static int getInt(String key, int defValue) {
        return shared().getInt(key, defValue);
    }

    public static void saveInt(String key, int value) {
        shared().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return shared().getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        shared().edit().putString(key, value).apply();
    }

    public static void saveBoolean(String key, boolean value) {
        shared().edit().putBoolean(key, value).apply();
    }
}
