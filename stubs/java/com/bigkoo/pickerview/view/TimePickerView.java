// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves.
// A date/time picker in a platform Dialog, on the builder's layout: its wheels (found by their ids) show the
// fields setType turns on, the others are hidden. The wheels keep to the range: when one moves, the fields
// after it are limited again (days of the month, the range's first and last day).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** The ids of the wheels in a custom layout, one a field. */
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final View contentView;
    private final Calendar start;
    private final Calendar end;
    private final int[] values = new int[FIELDS.length];
    private final int[] mins = new int[FIELDS.length];
    private final int[] maxs = new int[FIELDS.length];
    private final WheelView[] wheels = new WheelView[FIELDS.length];

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        start = bound(builder.startDate, DEFAULT_START_YEAR, 0, 1, 0, 0, 0);
        end = bound(builder.endDate, DEFAULT_END_YEAR, 11, 31, 23, 59, 59);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = date.get(FIELDS[i]);
        }
        limit(0);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.bgColor != null) {
            root.setBackgroundColor(builder.bgColor);
        }
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
            // A custom layout brings its own wheels, found by their ids; those the type leaves out are hidden.
            for (int i = 0; i < FIELDS.length; i++) {
                int id = builder.context.getResources().getIdentifier(WHEEL_IDS[i], "id", builder.context.getPackageName());
                View wheel = id == 0 ? null : custom.findViewById(id);
                if (wheel instanceof WheelView && i < builder.type.length && builder.type[i]) {
                    wheels[i] = setUp((WheelView) wheel, i);
                } else if (wheel != null) {
                    wheel.setVisibility(View.GONE);
                }
            }
        }
        contentView = root;
        fill(0);

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(builder.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the date and time on the wheels to the OnTimeSelectListener; the picker stays open. */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(calendar.getTime(), contentView);
        }
    }

    private WheelView setUp(WheelView wheel, final int column) {
        wheel.setCyclic(false);
        if (builder.contentTextSize != null) {
            wheel.setTextSize(builder.contentTextSize);
        }
        if (builder.lineSpacingMultiplier != null) {
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
        }
        if (builder.dividerColor != null) {
            wheel.setDividerColor(builder.dividerColor);
        }
        wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                values[column] = mins[column] + index;
                limit(column + 1);
                fill(column + 1);
            }
        });
        return wheel;
    }

    /**
     * Works out each field's range from column on, given the fields before it, and keeps each
     * value inside its range.
     */
    private void limit(int column) {
        for (int i = column; i < FIELDS.length; i++) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(values[0], i > 1 ? values[1] : 0, 1);
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start.get(FIELDS[j]);
                atEnd &= values[j] == end.get(FIELDS[j]);
            }
            mins[i] = atStart ? start.get(FIELDS[i]) : c.getActualMinimum(FIELDS[i]);
            maxs[i] = atEnd ? end.get(FIELDS[i]) : c.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                mins[0] = start.get(Calendar.YEAR);
                maxs[0] = end.get(Calendar.YEAR);
            }
            values[i] = Math.max(mins[i], Math.min(maxs[i], values[i]));
        }
    }

    /** Puts the ranges and values from column on onto the wheels. */
    private void fill(int column) {
        for (int i = column; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            String label = i < builder.labels.length && builder.labels[i] != null ? builder.labels[i] : "";
            List<String> items = new ArrayList<>();
            for (int v = mins[i]; v <= maxs[i]; v++) {
                // Months count from 0 in Calendar and from 1 for people.
                items.add((FIELDS[i] == Calendar.MONTH ? v + 1 : v) + label);
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(values[i] - mins[i]);
        }
    }

    private static Calendar bound(Calendar given, int year, int month, int day, int hour, int minute, int second) {
        if (given != null) {
            return given;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }
}
