package com.melvino.bamb.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Reads a system property through the hidden android.os.SystemProperties class.
 */
public class SystemPropertiesProxy {

    /**
     * The property's value, "" when it is not set, or null when the class cannot be reached.
     */
    public static String get(Context context, String key) {
        try {
            Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return (String) get.invoke(systemProperties, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
