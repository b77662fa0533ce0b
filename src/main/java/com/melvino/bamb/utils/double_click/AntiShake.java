/*
 * Every caller shares one static LimitQueue built with size 20: the key's OneClick is found or
 * added there, and its check result is returned. A null argument makes the key a method name read
 * from the current stack trace.
 */
package com.melvino.bamb.utils.double_click;

public class AntiShake {

    private static LimitQueue<OneClick> queue = new LimitQueue<>(20);

    public static boolean check(Object obj) {
        String methodName;
        if (null == obj) {
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            methodName = obj.toString();
        }
        OneClick click;
        for (OneClick mClick : queue.getArrayList()) {
            if (mClick.getMethodName().equals(methodName)) {
                click = mClick;
                return click.check();
            }
        }
        click = new OneClick(methodName);
        queue.offer(click);
        return click.check();
    }
}
