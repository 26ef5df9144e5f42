/*
 * Wraps one SharedPreferences file held in a static field, which the first constructor call opens.
 * Every static method reads that field, so a PrefsStore must be constructed before any of them
 * runs. Only adid, distinct_id and android_id are served from an in-memory map once a non-empty
 * value is known, and putString keeps that map in step with writes.
 */
package app.tracking.core;

import android.content.Context;
import android.content.SharedPreferences;

import util.SdkUtils;

import java.util.HashMap;

public final class PrefsStore {
    public static SharedPreferences prefs;
    public static PrefsStore instance;
    public static final HashMap cache = new HashMap();

    public PrefsStore(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("solar_engine_sp", 0);
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * Other keys are also put in the map on each non-empty read, but they are always re-read from
     * preferences. Empty values are never cached, so they are re-read as well.
     */
    public static String getCachedString(String key) {
        if ((key.equals("adid") || key.equals("distinct_id") || key.equals("android_id")) && cache.containsKey(key)) {
            return (String) cache.get(key);
        }
        String value = prefs.getString(key, "");
        if (SdkUtils.isNotEmpty(value)) {
            cache.put(key, value);
        }
        return value;
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk asynchronously, but later reads through the same SharedPreferences
        // see the new value at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        // Writing an empty value for one of the three cached keys, or writing any other key,
        // removes the map entry. A later read then goes back to preferences.
        if ((key.equals("adid") || key.equals("distinct_id") || key.equals("android_id")) && SdkUtils.isNotEmpty(key) && SdkUtils.isNotEmpty(value)) {
            cache.put(key, value);
        } else {
            cache.remove(key);
        }
        prefs.edit().putString(key, value).apply();
    }
}
