/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * its text view type for message rows.
 */
package com.zalnotra.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HttpTextView extends AppCompatTextView {
    public HttpTextView(Context context) {
        super(context);
    }

    public HttpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
