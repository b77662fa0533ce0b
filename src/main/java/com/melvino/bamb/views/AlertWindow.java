/*
 * Adds one view to the window manager as a centred overlay window and removes it again. The
 * constructor fixes the layout params, setContentView picks the view, and show and dismiss flip
 * isShowing so each call adds or removes the view only once. Set the content view before show,
 * since show does nothing while it is null.
 */
package com.melvino.bamb.views;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * A small window floating over other apps (it needs the overlay permission), holding one content
 * view, centred on screen.
 */
public class AlertWindow {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View contentView;
    private boolean isShowing = false;

    public AlertWindow(Context context) {
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // From Android O on, TYPE_APPLICATION_OVERLAY is the window type for drawing over other
        // apps; older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE leaves key input, including back, with the window underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public void show() {
        // Without this guard a second show would add the same view twice, which WindowManager
        // refuses.
        if (isShowing || contentView == null) {
            return;
        }
        windowManager.addView(contentView, layoutParams);
        isShowing = true;
    }

    public void dismiss() {
        if (!isShowing) {
            return;
        }
        windowManager.removeView(contentView);
        isShowing = false;
    }
}
