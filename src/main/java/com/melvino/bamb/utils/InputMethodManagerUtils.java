/*
 * Clears view references held in private InputMethodManager fields through reflection, so views of
 * a finished Context are not kept alive by the system service. The two methods work independently:
 * fixInputMethodMemoryLeak checks each field's view against the given context, while fixLeak nulls
 * one field outright and turns itself off for the rest of the process after its first failure.
 */
package com.melvino.bamb.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodManagerUtils {

    /**
     * Only fixLeak reads or writes this flag; once a reflection call there throws, it stays false
     * and fixLeak returns at once from then on.
     */
    private static boolean sHasField = true;

    /**
     * 适配部分系统
     */
    public static void fixInputMethodMemoryLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // Fields are handled in this order; a field missing on the device's InputMethodManager
        // throws, is printed and skipped.
        String[] declaredFields = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};

        for (int i = 0, size = declaredFields.length; i < size; i++) {
            String declaredField = declaredFields[i];
            try {
                Field field = inputMethodManager.getClass().getDeclaredField(declaredField);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object obj_get = field.get(inputMethodManager);
                // A null field is passed over, but a view tied to any other context ends the whole
                // loop, so later fields are not examined.
                if (obj_get != null && obj_get instanceof View) {
                    View obj_view = (View) obj_get;
                    if (obj_view.getContext() == destContext) {
                        //mInputMethodManager 持有的 view 相关联的 context 为销毁的那个，则清空当前 mInputMethodManager 内容。
                        field.set(inputMethodManager, null);
                    } else {
                        // mInputMethodManager 该字段的值与需要销毁的 context 无关，跳出本次循环。
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Activity结束时候，重置相关属性
     */
    static public void fixLeak(Context context) {
        if (!sHasField) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] refs = new String[]{"mLastSrvView"};
        for (int i = 0, size = refs.length; i < size; i++) {
            String declaredField = refs[i];

            try {
                Field field = imm.getClass().getDeclaredField(declaredField);
                field.setAccessible(true);
                // Clears whatever view the field holds, without checking which context it belongs
                // to.
                field.set(imm, null);
            } catch (Throwable t) {
                t.printStackTrace();
                sHasField = false;
            }
        }
    }
}
