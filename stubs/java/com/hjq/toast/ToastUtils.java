// Stand-in for the hjq Toast library (com.hjq.toast), which no registry here serves.
// Only the members the app calls; the toast itself is android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Context sContext;
    private static Handler sHandler;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sContext = application.getApplicationContext();
        sHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Shows the string resource id. A number that is no string resource is shown as it is.
     */
    public static void show(int id) {
        if (sContext == null) {
            return;
        }
        CharSequence text;
        try {
            text = sContext.getResources().getText(id);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    /**
     * Shows the text as a short toast, replacing the one still showing. Any thread may call it.
     */
    public static void show(final CharSequence text) {
        if (sContext == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
