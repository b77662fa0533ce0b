package com.melvino.bamb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A see-through soap bubble drawn in the view's bounds: a pale disc with a white rim and a small
 * highlight at the upper left. The report screen sizes each bubble and lays its figures over it.
 */
public class BubbleView extends View {

    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleView(Context context) {
        super(context);
        init();
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fillPaint.setColor(Color.argb(60, 255, 255, 255));
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.argb(200, 255, 255, 255));
        lightPaint.setColor(Color.argb(170, 255, 255, 255));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rimWidth = Math.max(2, getWidth() / 40f);
        rimPaint.setStrokeWidth(rimWidth);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - rimWidth;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, fillPaint);
        canvas.drawCircle(cx, cy, radius, rimPaint);
        canvas.drawCircle(cx - radius * 0.45f, cy - radius * 0.45f, radius * 0.12f, lightPaint);
    }
}
