/*
 * getInstance creates the Handler lazily on the first call. Because the method is synchronized,
 * two threads calling it at once still share one instance. The Handler is bound to the main
 * Looper, so posted work runs on the UI thread whichever thread posts it.
 */
package com.melvino.bamb.module.music;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One main-thread Handler shared by the music screens.
 */
public class HandlerUtil {
    private static Handler handler;

    public static synchronized Handler getInstance(Context context) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
