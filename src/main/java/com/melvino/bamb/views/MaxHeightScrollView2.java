package com.melvino.bamb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView whose height is at most its layout height: content taller than that scrolls, and
 * shorter content leaves the view only as tall as the content.
 */
public class MaxHeightScrollView2 extends ScrollView {

    public MaxHeightScrollView2(Context context) {
        super(context);
    }

    public MaxHeightScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = getLayoutParams() != null ? getLayoutParams().height : -1;
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
