/*
 * Thin wrapper over one private preferences file. Every read and write goes through that same
 * file, so any two callers that use a key share its value.
 */
package com.ixlevex.userapp.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's saved keys (access token, device ids, profile values) in one preferences file. */
public class SharedHelper {

    private static SharedPreferences preferences(Context context) {
        // Renaming the file would leave every saved value, the token included, behind in the old
        // file.
        return context.getSharedPreferences("Cache", Context.MODE_PRIVATE);
    }

    public static void putKey(Context context, String key, String value) {
        // apply writes to disk in the background, but a read made right after already sees the new
        // value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putKey(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getKey(Context context, String key) {
        // A missing key gives an empty string, never null; reading a key that was saved with the
        // boolean putKey throws ClassCastException.
        return preferences(context).getString(key, "");
    }

    public static String getKey(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }
}
