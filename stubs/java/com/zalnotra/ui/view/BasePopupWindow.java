/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * the base of its popups, a wrap-content PopupWindow.
 */
package com.zalnotra.ui.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
