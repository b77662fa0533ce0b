/*
 * Shows Android toasts in several styles: the system text toast, a centred black rounded text
 * bubble, an icon-plus-text layout and a bubble placed near the top. Two methods each keep one
 * reusable Toast and share oldMsg, oneTime and twoTime, so a repeated message re-shows or updates
 * the existing toast instead of queuing new ones; a call to either changes what the other treats
 * as a repeat. On API level 25 only, the static block finds Toast's internal mTN and its mHandler
 * by reflection, and hook swaps that handler for a SafelyHandlerWarpper that catches exceptions.
 * The other methods build a fresh Toast on every call.
 */
package com.zalnotra.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.melvino.bamb.utils.DisplayUtil;
import com.zalnotra.R;

import java.lang.reflect.Field;

/**
 * Toast 工具类
 */

public class TKToast {
    /**
     * Set only by the static block on API 25 and null elsewhere, which is why every call to hook
     * sits behind the same version check.
     */
    public static Field sField_TN;
    public static Field sField_TN_Handler;
    /**
     * Reused by showToast(Context, String) once the first call has created it.
     */
    public static Toast toast;
    public static Toast toastOnce;
    public static String oldMsg;//要显示的新的消息
    public static long oneTime = 0;//第一次显示toast时刻
    public static long twoTime;//第二次显示toast时刻
    private static final long SHORT_TOAST_MILLIS = 2000;//LENGTH_SHORT 的显示时长(毫秒)

    static {
        // Both lookups run once at class load; any failure is swallowed and leaves one or both
        // fields null, and hook then fails inside its own catch, so the toast still shows without
        // the wrapper.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                sField_TN = Toast.class.getDeclaredField("mTN");
                sField_TN.setAccessible(true);
                sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
                sField_TN_Handler.setAccessible(true);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 防止app里的Toast + 号&满屏踩坑
     *
     * @param context
     * @param msg     Toast显示的内容
     */
    public static void showToast(Context context, String msg) {
        // The first call creates and shows the toast; every later call reuses this instance, so
        // only one system toast from this path is ever queued.
        if (null == toast) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                hook(toast);
            }
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // Same text as the last recorded message: show again only if the elapsed time since
            // oneTime exceeds the threshold. New text: record it in oldMsg, replace the text in
            // place and show at once.
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > SHORT_TOAST_MILLIS) {
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setText(msg);
                toast.show();
            }
        }
        // Runs on both paths, so the next call measures its gap from the value now in twoTime.
        oneTime = twoTime;
    }

    /**
     * 防止app里的Toast + 号&满屏踩坑
     *
     * @param context
     * @param msg     Toast显示的内容
     */
    public static void customToastOnce(Context context, String msg) {
        // Built in code as a white-on-black TextView with a rounded GradientDrawable and shown
        // centred, instead of the system toast layout.
        if (null == toastOnce) {
            context = context.getApplicationContext();
            TextView view = new TextView(context);
            view.setText(msg);
            view.setTextColor(Color.WHITE);
            GradientDrawable gd = new GradientDrawable();
            //设置背景
            gd.setColor(Color.BLACK);
            gd.setCornerRadius(6);
            view.setBackground(gd);
            view.setTextSize(15);
            view.setPadding(30, 20, 50, 20);
            toastOnce = new Toast(context);
            toastOnce.setView(view);
            toastOnce.setGravity(Gravity.CENTER, 0, 0);
            toastOnce.setDuration(Toast.LENGTH_SHORT);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                hook(toastOnce);
            }
            toastOnce.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > SHORT_TOAST_MILLIS) {
                    toastOnce.show();
                }
            } else {
                oldMsg = msg;
                // The cast holds because toastOnce only ever receives the TextView built in the
                // creation branch above.
                TextView view = (TextView) toastOnce.getView();
                view.setText(msg);
                toastOnce.show();
            }
        }
        oneTime = twoTime;
    }

    /**
     * Delegates with LENGTH_SHORT; this overload and the two below skip the repeat check and
     * create a new Toast each time.
     */
    public static void showToast(Context context, @StringRes int resId) {
        showToast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, @StringRes int resId, int duration) {
        Toast toast = Toast.makeText(context, context.getResources().getText(resId), duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            hook(toast);
        }
        toast.show();
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            hook(toast);
        }
        toast.show();
    }

    /**
     * Reads TN from the toast, then replaces TN's handler with a wrapper holding the original, so
     * every message TN handles passes through the wrapper's try/catch.
     */
    public static void hook(Toast toast) {
        try {
            Object tn = sField_TN.get(toast);
            final Handler h = (Handler) sField_TN_Handler.get(tn);
            sField_TN_Handler.set(tn, new SafelyHandlerWarpper(h));
        } catch (Exception e) {
        }
    }

    /**
     * Inflates tk_layout_toast_view, fills its icon and message, and shows it centred for
     * LENGTH_LONG; unlike the text methods it is never hooked.
     */
    public static void showImageToast(Context context, String msg, int iconID) {
        Toast toast = new Toast(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.tk_layout_toast_view, null);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_icon_tk_toast);
        TextView textView = (TextView) rootView.findViewById(R.id.tv_msg_tk_toast);
        imageView.setImageResource(iconID);
        textView.setText(msg);
        toast.setView(rootView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 自定义Toast显示位置
     *
     * @param context
     * @param msg
     */
    public static void customToastTop(Context context, String msg) {
        Toast toast = new Toast(context);
        TextView view = new TextView(context);
        view.setText(msg);
        view.setTextColor(Color.WHITE);
        GradientDrawable gd = new GradientDrawable();
        //设置背景
        gd.setColor(Color.BLACK);
        gd.setCornerRadius(6);
        view.setBackground(gd);
        view.setTextSize(15);
        // Offset from the top comes from the screen width plus 30dp converted to pixels; for a
        // width of 1400: 1400/7 = 200, *3 = 600, /4 = 150, *0.5 = 75, then the 30dp value is
        // added.
        int y = (int) (DisplayUtil.getWindowWidth() / 7 * 3 / 4 * 0.5);
        int y2 = DisplayUtil.dip2px(30);
        y = y + y2;
        view.setPadding(30, 20, 50, 20);
        toast.setView(view);
        toast.setGravity(Gravity.TOP, 0, y);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void customToast(Context context, String msg) {
        Toast toast = new Toast(context);
        TextView view = new TextView(context);
        view.setText(msg);
        view.setTextColor(Color.WHITE);
        GradientDrawable gd = new GradientDrawable();
        //设置背景
        gd.setColor(Color.BLACK);
        gd.setCornerRadius(6);
        view.setBackground(gd);
        view.setTextSize(15);
        view.setPadding(30, 20, 50, 20);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The icon needs explicit setBounds because setCompoundDrawables, unlike its
     * WithIntrinsicBounds variant, draws using the drawable's current bounds.
     */
    public static void customImageToast(Context context, String msg) {
        Toast toast = new Toast(context);
        TextView view = new TextView(context);
        view.setText(msg);
        view.setTextColor(Color.WHITE);
        view.setBackgroundResource(R.drawable.tk_round_toast_black);
        view.setTextSize(15);
        view.setPadding(32, 32, 32, 32);
        //设置图片
        Drawable drawable = context.getResources().getDrawable(R.drawable.tk_ic_message);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
        view.setCompoundDrawablePadding(24);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Wraps the original TN handler and forwards each message to it.
     */
    public static class SafelyHandlerWarpper extends Handler {

        public Handler impl;

        public SafelyHandlerWarpper(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Exceptions thrown while handling a toast message are printed and dropped, so
                // they don't propagate out of the message loop.
                impl.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
