// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
// Told the date and time on the wheels when TimePickerView.returnData() is called.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
