package com.melvino.bamb.utils.double_click;

import android.os.SystemClock;

/**
 * The last accepted click time of one key. check answers true, meaning "drop it", for a click that
 * comes within CLICK_DELAY_TIME ms of the last accepted one.
 */
public class OneClick {

    private static final int CLICK_DELAY_TIME = 1000;

    private String methodName;
    private long lastClickTime = 0;

    public OneClick(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    public boolean check() {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastClickTime > CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }
}
