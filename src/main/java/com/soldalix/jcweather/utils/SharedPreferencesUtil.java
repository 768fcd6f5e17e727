/*
 * Stores string values in one private preferences file for the whole app.
 */
package com.soldalix.jcweather.utils;

import android.content.Context;

/**
 * <p class="note">应用的SharedPreferences读写，所有数据保存在同一个文件中</p>
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "jcweather_data";

    public static String getString(Context context, String key) {
        // Returns an empty string when the key is absent, so a missing value and a stored empty
        // one look the same.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply makes the value readable at once and writes the file in the background.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
