package com.melvino.bamb.play;

import android.text.TextUtils;

import com.melvino.bamb.app.App;

/**
 * Static helpers read by App.onCreate before the rest of the application is set up.
 */
public class CommonFunction {

    /**
     * Package name of the running application. App.onCreate calls this after it has stored its
     * instance, so App.getInstance() is already set here.
     */
    public static String GetPackageName() {
        return App.getInstance().getPackageName();
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
}
