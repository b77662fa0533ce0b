// Stand-in for the Umeng analytics SDK (com.umeng.analytics), which no registry here serves and
// whose service can't be had here. Page events are only written to the log.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onPageStart(String viewName) {
        Log.d(TAG, "onPageStart " + viewName);
    }
}
