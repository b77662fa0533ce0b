package com.melvino.bamb.views;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The classroom video player: a JzvdStd that keeps the listener its screen hands it for the back
 * button.
 */
public class MyVideoViewClassroom extends JzvdStd {
    public OnVideoClickBackListener onVideoClickBackListener;

    public MyVideoViewClassroom(Context context) {
        super(context);
    }

    public MyVideoViewClassroom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoClickBackListener(OnVideoClickBackListener listener) {
        this.onVideoClickBackListener = listener;
    }

    public interface OnVideoClickBackListener {
    }
}
