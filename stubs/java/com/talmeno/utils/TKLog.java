/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * its logger, writing to the platform log.
 */
package com.talmeno.utils;

import android.util.Log;

public class TKLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
