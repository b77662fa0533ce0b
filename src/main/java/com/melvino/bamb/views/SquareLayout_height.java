package com.melvino.bamb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout kept square: its width is made equal to the height it is given.
 */
public class SquareLayout_height extends RelativeLayout {

    public SquareLayout_height(Context context) {
        super(context);
    }

    public SquareLayout_height(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
