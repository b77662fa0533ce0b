/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * its preferences helper.
 */
package com.zalnotra.utils;

import android.content.Context;

public class SharePreferenceUtil {
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("RoomNuberAndNick", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
