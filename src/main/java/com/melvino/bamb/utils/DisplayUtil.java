/*
 * Converts between dp, sp and pixels, reads the default display's size and checks a build property
 * for tablet devices. Every value comes from App.mContext, so that context must be set before any
 * call.
 */
package com.melvino.bamb.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.melvino.bamb.app.App;

/**
 *@Describe: 转换像素
 */
public class DisplayUtil {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        final float scale = App.mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static  int px2dip(float pxValue) {
        final float scale = App.mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font-size setting, so sp results follow that setting
        // while dp results do not.
        final float fontScale = App.mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(float pxValue) {
        final float fontScale = App.mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 获取当前的宽度
     */
    public static int getWindowWidth(){

        WindowManager wm = (WindowManager) App.mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics reports the default display's size available to the app, which can exclude
        // system decorations.
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;// 屏幕宽度（像素）
        return width;
    }

    /**
     * 获取当前的高度
     */
    public static int getWindowHeight(){

        WindowManager wm = (WindowManager) App.mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;// 屏幕高度（像素）
        return height;
    }
    /**
     * 是否是平板
     */

    public static boolean isPad(){
        boolean ispad = false;
        String mValueSpad = SystemPropertiesProxy.get(App.mContext, "ro.build.characteristics");
        // Only the value tablet counts, compared without regard to case; null or any other value
        // yields false.
        if (mValueSpad!=null && mValueSpad.equalsIgnoreCase("tablet")){
            ispad = true;
        }else{
            ispad = false;
        }
        return ispad;
    }
}
