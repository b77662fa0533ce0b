/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * a time helper.
 */
package com.zalnotra.utils;

public class DataUtil {
    public static boolean moreThan2Hours(long time) {
        return System.currentTimeMillis() - time > 2 * 60 * 60 * 1000L;
    }
}
