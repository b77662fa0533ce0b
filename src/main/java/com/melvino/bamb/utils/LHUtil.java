/*
 * Works out the pixel height to reserve at the top of the screen for a notch, and sets window
 * flags for full-screen or translucent layouts around it. getNotchParams starts from the status
 * bar height and, on Android P and later, replaces it with the display cutout's safe top inset; on
 * older versions it picks a vendor-specific helper by manufacturer name. Each vendor helper probes
 * for notch support through reflection, a system feature or a system property, and falls back to
 * the status bar height when the probe says no or throws. The window methods only change flags and
 * cutout mode on the Window they are given.
 */
package com.melvino.bamb.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.melvino.bamb.app.App;
import com.blankj.utilcode.util.StringUtils;

import java.lang.reflect.Method;
import java.util.List;

public class LHUtil {

    public LHUtil() {
    }

    /**
     * 获取刘海参数
     *
     * @return
     */
    public static int getNotchParams(Activity context) {
        int height = StatusBarUtil.getStatusBarHeight(App.mContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets is null until the decor view is attached, so calling this too
            // early leaves the status bar height in place.
            WindowInsets windowInsets = context.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    List<Rect> rects = displayCutout.getBoundingRects();
                    if(null != rects && rects.size() >= 0) {
                        height = displayCutout.getSafeInsetTop();
                    }
                }
            }
        } else {
            // Manufacturer names are matched ignoring case, so "Xiaomi" and "XIAOMI" both take the
            // Xiaomi branch; unknown or empty names use the status bar height from the passed
            // activity.
            String manufacturer = android.os.Build.MANUFACTURER;
            //不一定取得到这个参数
            if (StringUtils.isEmpty(manufacturer)) {
                return StatusBarUtil.getStatusBarHeight(context);
            } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                return LHUtil.getNotchHeightHw();
            } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
                return LHUtil.getNotchHeightXiaoMi();
            } else if (manufacturer.equalsIgnoreCase("oppo")) {
                return LHUtil.getNotchHeightOPPO();
            } else if (manufacturer.equalsIgnoreCase("vivo")) {
                return LHUtil.getNotchHeightVIVO();
            } else {//其他
                return StatusBarUtil.getStatusBarHeight(context);
            }
        }
        return height;
    }

    private static int getNotchHeightVIVO() {
        int notchHeight = StatusBarUtil.getStatusBarHeight(App.mContext);
        try {
            Class ftFeature = Class.forName("android.util.FtFeature");
            Method getMethod = ftFeature.getMethod("isFeatureSupport", int.class);
            // The method is static, so the class object is passed as the receiver; the flag value
            // is passed as given.
            boolean isFeatureSupport = (boolean) getMethod.invoke(ftFeature, 0x00000020);
            if (isFeatureSupport) {
                int resId = App.mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resId > 0) {
                    notchHeight = App.mContext.getResources().getDimensionPixelSize(resId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            notchHeight = StatusBarUtil.getStatusBarHeight(App.mContext);
        }
        return notchHeight;
    }

    private static int getNotchHeightOPPO() {
        int notchHeight = StatusBarUtil.getStatusBarHeight(App.mContext);
        PackageManager packageManager = App.mContext.getPackageManager();
        // Notch support is detected through this package-manager feature; the height is again the
        // system status_bar_height dimension.
        if (packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
            int resId = App.mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                notchHeight = App.mContext.getResources().getDimensionPixelSize(resId);
            }
        }
        return notchHeight;
    }

    private static int getNotchHeightXiaoMi() {
        int notchHeight = StatusBarUtil.getStatusBarHeight(App.mContext);
        try {
            final String GET_INT_METHOD = "getInt";
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method mGetIntMethod = SystemProperties.getMethod(GET_INT_METHOD, String.class, int.class);
            // Reads the ro.miui.notch system property with 0 as its default; only the value 1
            // leads to reading the notch_height dimension.
            int miuiNotch = (int) mGetIntMethod.invoke(SystemProperties, "ro.miui.notch", 0);
            if (miuiNotch == 1) {
                int resId = App.mContext.getResources().getIdentifier("notch_height", "dimen", "android");
                if (resId > 0) {
                    notchHeight = App.mContext.getResources().getDimensionPixelSize(resId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            notchHeight = StatusBarUtil.getStatusBarHeight(App.mContext);
        }
        return notchHeight;
    }

    /**
     * 华为设备：有刘海时返回刘海高度，否则返回状态栏高度
     *
     * @return
     */
    private static int getNotchHeightHw() {
        try {
            ClassLoader classLoader = App.mContext.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method hasNotchInScreen = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            if((hasNotchInScreen != null) && (boolean)hasNotchInScreen.invoke(HwNotchSizeUtil)){
                Method get = HwNotchSizeUtil.getMethod("getNotchSize");
                int[] ret = (int[])get.invoke(HwNotchSizeUtil);
                // Takes the second element of the returned size array as the height; any
                // reflection failure, including a missing class on other devices, lands in the
                // catch and returns the status bar height.
                return ret[1];
            }
            return StatusBarUtil.getStatusBarHeight(App.mContext);
        } catch (Exception e) {
            return StatusBarUtil.getStatusBarHeight(App.mContext);
        }
    }

    public static void fullScreen(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status is added first, then the window is extended into the cutout area
            // and finally FLAG_FULLSCREEN hides the status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //设置全屏
        extendToLH(window);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** 扩展到整个LH区域 */
    public static void extendToLH(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The changed cutout mode only takes effect once the params are passed back through
            // setAttributes; below P nothing is changed.
            WindowManager.LayoutParams lp = window.getAttributes();
            //LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES 允许窗口扩展到刘海区域
            lp.layoutInDisplayCutoutMode
                    = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // 设置页面全屏显示
            window.setAttributes(lp);
        }
    }

    public static void TranslucentScreen(Window window) {
        // Unlike fullScreen, this adds the translucent flag without a version check and, on P and
        // later, resets the cutout mode to default, undoing what extendToLH sets.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            WindowManager.LayoutParams windowManagerParams = window.getAttributes();
            // 使用默认的刘海区域显示方式
            windowManagerParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            // 将修改完成的属性结构体设置会window
            window.setAttributes(windowManagerParams);
        }
    }
}
