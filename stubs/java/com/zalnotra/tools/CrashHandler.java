/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * its crash handler, which leaves the app's own handler in place.
 */
package com.zalnotra.tools;

import android.content.Context;

public class CrashHandler {
    public CrashHandler(Context context) {
    }
}
