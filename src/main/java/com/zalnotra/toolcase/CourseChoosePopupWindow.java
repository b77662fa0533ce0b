/*
 * Shows one course-choice popup built from the course_choose_popup layout, held as a process-wide
 * singleton. showPopupWindow stores the activity, stops if the popup is already visible, then
 * inflates fresh content into a PopupWindow that is kept between calls. It then places the window
 * near the anchor view. resetInstance clears the singleton so a later getInstance builds a new
 * one.
 */
package com.zalnotra.toolcase;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalnotra.R;

public class CourseChoosePopupWindow {

    /**
     * volatile lets the unlocked null check in getInstance see a fully built object.
     */
    public static volatile CourseChoosePopupWindow instance;
    public PopupWindow popupWindow;
    public Activity mActivity;
    public View contentView;

    public static CourseChoosePopupWindow getInstance() {
        if (instance == null) {
            synchronized (CourseChoosePopupWindow.class) {
                if (instance == null) {
                    instance = new CourseChoosePopupWindow();
                }
            }
        }
        return instance;
    }

    /**
     * The public constructor refuses to build a second object once the singleton exists. During
     * getInstance, instance is still null while the constructor runs, so that first call succeeds.
     */
    public CourseChoosePopupWindow() {
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public void initPopupWindow() {
        // Inflated from mActivity, so showPopupWindow must set mActivity before this runs. The
        // PopupWindow object itself is built once and reused.
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.course_choose_popup, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
    }

    public void resetInstance() {
        // Only the static reference is cleared. The old object's popupWindow is not dismissed
        // here.
        instance = null;
    }

    public void showPopupWindow(Activity activity, View showView) {
        contentView = null;
        mActivity = activity;
        // While the popup is visible a repeated call does nothing further, though mActivity has
        // already been replaced.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        initPopupWindow();
        int[] location = new int[2];
        showView.getLocationOnScreen(location);
        int showX = location[0];
        int showY = location[1];
        int showWidth = showView.getMeasuredWidth();
        int showHeight = showView.getMeasuredHeight();
        int popupWindowWidth = popupWindow.getWidth();
        // These return the sizes given to the constructor (WRAP_CONTENT, which is -2), not a
        // measured size.
        int popupWindowHeight = popupWindow.getHeight();
        int offset = showHeight - popupWindowHeight;
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // X is fixed at 300 pixels. For example, an anchor 100 pixels tall gives an offset of 100
        // - (-2) = 102, so the top edge is placed 25 pixels below showY after integer division.
        popupWindow.showAtLocation(showView, Gravity.NO_GRAVITY, 300, showY + offset / 4);
    }

}
