/*
 * Click listener that forwards a click to onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME
 * milliseconds have passed since the previous click.
 */
package com.melvino.bamb.utils;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            onNoDoubleClick(v);
        }
        // Updated even for ignored clicks, so after the first, taps 600 ms apart are all dropped.
        lastClickTime = currentTime;
    }

    public abstract void onNoDoubleClick(View v);



}
