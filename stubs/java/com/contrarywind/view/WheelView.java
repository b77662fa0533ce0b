// Stand-in for the Android-PickerView wheel (com.contrarywind), which no registry here serves.
// A vertical wheel of items drawn on a canvas: drag or fling it, or tap an item, and it settles on
// the item nearest the middle, between the two divider lines, then tells the OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Keeps one float offset for how far the wheel is turned, and drives it three ways: onScroll moves
 * it directly while dragging, onFling hands it to the OverScroller, and snapTo animates it to a
 * whole item. computeScroll copies the scroller position back on each frame, turns a finished
 * fling into a snap and a finished snap into settle. settle reports the index only when it differs
 * from the last one selected. Outside cyclic mode, clamp keeps the offset between the first item
 * and the last.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;
    private static final int SNAP_DURATION = 250;
    private static final int IDLE = 0;
    private static final int DRAG = 1;
    private static final int FLING = 2;
    private static final int SNAP = 3;

    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOut = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestures;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private float lineSpacingMultiplier = 1.6f;
    /** How far the wheel is turned, in pixels: item i is in the middle at i * itemHeight(). */
    private float offset;
    private int selected;
    private int mode = IDLE;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                mode = DRAG;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                offset = clamp(offset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mode = FLING;
                scroller.fling(0, Math.round(offset), 0, Math.round(-velocityY), 0, 0,
                        Math.round(minOffset()), Math.round(maxOffset()));
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int steps = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                snapTo(Math.round(offset / itemHeight()) + steps);
                return true;
            }
        });
        float density = getResources().getDisplayMetrics().density;
        setTextSize(16);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOut.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintOut.setColor(0xFFA8A8A8);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(density);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        mode = IDLE;
        selected = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Whether the items go round (the first follows the last). */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        offset = clamp(offset);
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        int current = getCurrentItem();
        paintCenter.setTextSize(px);
        paintOut.setTextSize(px);
        offset = clamp(current * itemHeight());
        requestLayout();
        invalidate();
    }

    /** Colour of the item between the dividers. */
    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    /** Colour of the other items. */
    public void setTextColorOut(int color) {
        paintOut.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    /** Item height as a multiple of the text size. */
    public void setLineSpacingMultiplier(float multiplier) {
        int current = getCurrentItem();
        lineSpacingMultiplier = multiplier;
        offset = clamp(current * itemHeight());
        requestLayout();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paintCenter.setTypeface(typeface);
        paintOut.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    /** Turns the wheel to the item at once, without telling the listener. */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        mode = IDLE;
        selected = index;
        offset = clamp(index * itemHeight());
        invalidate();
    }

    /** The item nearest the middle. */
    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(offset / itemHeight());
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * lineSpacingMultiplier;
    }

    private float minOffset() {
        return cyclic ? Integer.MIN_VALUE / 2f : 0;
    }

    private float maxOffset() {
        return cyclic ? Integer.MAX_VALUE / 2f : Math.max(0, count() - 1) * itemHeight();
    }

    private float clamp(float value) {
        return Math.max(minOffset(), Math.min(maxOffset(), value));
    }

    private void snapTo(int index) {
        float target = clamp(index * itemHeight());
        mode = SNAP;
        scroller.startScroll(0, Math.round(offset), 0, Math.round(target - offset), SNAP_DURATION);
        postInvalidateOnAnimation();
    }

    private void settle() {
        mode = IDLE;
        if (count() == 0) {
            return;
        }
        int index = getCurrentItem();
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mode == DRAG) {
            snapTo(Math.round(offset / itemHeight()));
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (mode == FLING) {
            snapTo(Math.round(offset / itemHeight()));
        } else if (mode == SNAP) {
            settle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, paintCenter.measureText(String.valueOf(adapter.getItem(i))));
        }
        int width = Math.round(widest + itemHeight()) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintDivider);
        int count = count();
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor((offset - centerY) / itemHeight) - 1;
        int last = (int) Math.ceil((offset + centerY) / itemHeight) + 1;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            // Items are drawn flat, each a full itemHeight apart, and only their colour changes in
            // the middle. The library's WheelView instead draws them on a curved drum, shrinking
            // and squeezing the items away from the middle.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenter : paintOut;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
