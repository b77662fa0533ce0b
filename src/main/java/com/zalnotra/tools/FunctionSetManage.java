/*
 * Holds app-wide feature switches and branding values in one lazily created shared instance, which
 * callers reach through getInstance(). Most settings are kept only in fields of that instance. The
 * guide and device-test flags are written straight into a private SharedPreferences file instead.
 * The logo and name getters fall back to bundled resources when their fields were never set.
 */
package com.zalnotra.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalnotra.R;

public class FunctionSetManage {
    public String carshEnterprise;
    public boolean isHide;
    public boolean isSkip;
    public int gifSrc;
    public int appLogo;//应用logo
    public int appName;//应用名
    public boolean isOpenUmengShare;
    /**
     * Defaults to 0.5 until setMaxVolume is called, and the setter stores any value without a
     * range check.
     */
    public float maxVolume = 0.5f;

    public boolean isHideViewFlipper() {
        return isHideViewFlipper;
    }

    public void setHideViewFlipper(boolean hideViewFlipper) {
        isHideViewFlipper = hideViewFlipper;
    }

    public boolean isHideViewFlipper;

    public boolean isOpenUmengShare() {
        return isOpenUmengShare;
    }

    public void setOpenUmengShare(boolean openUmengShare) {
        isOpenUmengShare = openUmengShare;
    }

    /**
     * Published by double-checked locking; volatile ensures a thread that sees a non-null
     * reference also sees a fully constructed object.
     */
    public volatile static FunctionSetManage mInstance;

    /**
     * Construction is rejected only once mInstance is set. getInstance() gets through because it
     * constructs while the field is still null.
     */
    public FunctionSetManage() {
        if (null != mInstance)
            throw new RuntimeException("instance is exist!");
    }

    /**
     * The outer check skips locking once the instance exists. The inner check keeps two threads
     * that both passed the outer one from creating two instances.
     */
    public static FunctionSetManage getInstance() {
        if (null == mInstance) {
            synchronized (FunctionSetManage.class) {
                if (null == mInstance) {
                    mInstance = new FunctionSetManage();
                }
            }
        }
        return mInstance;
    }


    /**
     * @param carshEnterprise
     * 只保留大小写字母、数字和括号，为空时使用 "talk"
     * 字符串长度多于10个，截取10个
     */
    public void setCarshEnterprise(String carshEnterprise) {
        // Keeps letters, digits and parentheses and strips everything else. For example, "My
        // Org.(2)" becomes "MyOrg(2)" (8 chars, kept whole), while "abc-def-ghij-kl" becomes
        // "abcdefghijkl" and is cut to "abcdefghij". A null argument throws NullPointerException
        // here.
        String replaceAll = carshEnterprise.replaceAll("[^(A-Za-z0-9)]", "");
        if (TextUtils.isEmpty(replaceAll)) {
            replaceAll = "talk";
        } else if (replaceAll.length() > 10) {
            replaceAll = replaceAll.substring(0, 10);
        }
        this.carshEnterprise = replaceAll;
    }

    public String getCarshEnterprise() {
        return carshEnterprise;
    }

    /**
     * 是否隐藏大班回放按钮
     * @param hide
     */
    public void setHideLiveBigRoomPlayBackButton(boolean hide){
        this.isHide = hide;
    }

    public boolean isHideLiveBigRoomPlayBackButton(){
        return isHide;
    }


    public void setLoaddingGifImgSrc(int gifSrc){
        this.gifSrc = gifSrc;
    }

    public int getGifSrc (){
        return gifSrc;
    }

    public boolean isSkip() {
        return isSkip;
    }

    /**
     * App crash 时是否跳过崩溃处理的弹框，默认为false
     * @param skip
     */
   public void setIsSkipCrashHandleDialog(boolean skip) {
        this.isSkip = skip;
    }

    /**
     * 是否跳转引导页
     * @param context
     * @param isGuide
     */
    public void setIsGuide(Context context, boolean isGuide) {
        // commit() writes synchronously, so the flag is on disk in the "RoomNuberAndNick" file
        // when this method returns.
        SharedPreferences preferences = context.getSharedPreferences("RoomNuberAndNick", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isGuide", isGuide);
        editor.commit();
    }

    /**
     * 是否跳过设备检测页面
     * @param context
     * @param setSkip
     */
    public void setIsSkipDeviceTesting(Context context, boolean setSkip) {
        SharedPreferences preferences = context.getSharedPreferences("RoomNuberAndNick", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stored inverted: skipping the device test writes isPreview = false, so readers of that
        // key see true when the test page should be shown.
        editor.putBoolean("isPreview", !setSkip);
        editor.commit();
    }


    public float getMaxVolume() {
        return maxVolume;
    }
    public void setMaxVolume(float maxVolume) {
        this.maxVolume = maxVolume;
    }

    public int getAppLogo() {
        // Zero is the int default, meaning never set, and returns the bundled logo instead. Any
        // non-zero id is passed through unchecked.
        return appLogo == 0 ? R.drawable.tk_logo : appLogo;
    }

    public void setAppLogo(int appLogo) {
        this.appLogo = appLogo;
    }

    public int getAppName() {
        // Same zero fallback as getAppLogo, here to the bundled name string.
        return appName == 0 ? R.string.tk_name : appName;
    }

    public void setAppName(int appName) {
        this.appName = appName;
    }
}
