/*
 * Stores long and int values in the private preferences file named "lemon", opening it through the
 * given Context on each call.
 */
package com.lemon.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own SharedPreferences. */
public class PreferencesUtils {

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("lemon", Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        // apply writes to disk later, yet the next getLong sees the new value at once.
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
