/*
 * Provides the status-bar height and a notch check that picks a detection method by
 * Build.MANUFACTURER. Each of the four manufacturer-specific checks uses reflection on a vendor
 * class or system property, or a package-manager feature flag. The check reports false for any
 * other manufacturer and when a lookup fails.
 */
package com.zalnotra.tools;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 获取是否是刘海机型及状态栏高度的工具类
 */

public class NotchUtils {

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity){
        Resources resources = activity.getResources();
        // Looks up the framework dimension by name. An id of 0 makes getDimensionPixelOffset throw
        // Resources.NotFoundException, and a found value is truncated to whole pixels.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelOffset(identifier);
    }

    /**
     * 判断当前手机机型是否存在刘海屏
     * @param activity
     * @return true表示为刘海屏，false表示不是刘海屏或非四大机型
     */
    public static boolean hasNotchInScreen(Activity activity){
        try {
            String manufacturer = Build.MANUFACTURER;
            // Names are compared ignoring case, and the outer catch turns any exception from a
            // manufacturer check into false.
            if(TextUtils.isEmpty(manufacturer)){
                return false;
            }else if(manufacturer.equalsIgnoreCase("HUAWEI")){
                return hasNotchHw(activity);
            }else if(manufacturer.equalsIgnoreCase("xiaomi")){
                return hasNotchXiaoMi(activity);
            }else if(manufacturer.equalsIgnoreCase("oppo")){
                return hasNotchOPPO(activity);
            }else if(manufacturer.equalsIgnoreCase("vivo")){
                return hasNotchVIVO(activity);
            }else {
                return false;
            }
        }catch (Exception e){
            return false;
        }
    }



    /**
     * 鉴定华为手机是否为刘海屏
     */
    public static boolean hasNotchHw(Activity activity) {
        boolean ret = false;
        try {
            ClassLoader cl = activity.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The method is static, so the Class object is passed as a receiver that is ignored.
            // Any failure, including the class being absent, leaves ret false.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * 鉴定小米手机是否为刘海屏
     */
    public static boolean hasNotchXiaoMi(Activity activity) {
        boolean ret = false;
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
                Method get = SystemProperties.getMethod("getInt", String.class, int.class);
                // Reads an integer system property through the hidden SystemProperties class with
                // a default of 0; only exactly 1 counts as a notch.
                ret = (int)get.invoke(SystemProperties, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 鉴定OPPO手机是否为刘海屏
     */
    public static boolean hasNotchOPPO(Activity activity){
        // Unlike the other checks this uses no reflection; an exception here reaches the catch in
        // hasNotchInScreen.
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 鉴定VIVO手机是否为刘海屏
     */
    public static boolean hasNotchVIVO(Activity activity) {
        boolean ret = false;
        try {
            Class ftFeature = Class.forName("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // If the class or method is absent, the exception is logged and ret stays false.
            ret = (boolean)get.invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
           e.printStackTrace();
        }
        return ret;
    }


}
