package com.melvino.bamb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * A layout the user can swipe away to the right, like a lock screen. Touches are read from the
 * view given to setTouchView. Let go past half the width and the content slides out and
 * onSlidingFinish is called; otherwise it slides back.
 */
public class SlidingFinishLayout extends RelativeLayout implements View.OnTouchListener {

    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }

    private OnSlidingFinishListener onSlidingFinishListener;
    private Scroller scroller;
    private int touchSlop;
    private int downX;
    private boolean isSliding;
    private boolean isFinish;

    public SlidingFinishLayout(Context context) {
        super(context);
        init(context);
    }

    public SlidingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener onSlidingFinishListener) {
        this.onSlidingFinishListener = onSlidingFinishListener;
    }

    public void setTouchView(View touchView) {
        touchView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                isSliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isSliding && x - downX > touchSlop) {
                    isSliding = true;
                }
                // The content follows the finger to the right of where it went down, never left of
                // its own place.
                if (isSliding) {
                    scrollTo(-Math.max(0, x - downX), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isSliding = false;
                if (-getScrollX() >= getWidth() / 2) {
                    isFinish = true;
                    scrollRight();
                } else {
                    scrollOrigin();
                }
                break;
        }
        // The touch view only gets touches its children did not take, and keeps them all.
        return true;
    }

    private void scrollRight() {
        int delta = getWidth() + getScrollX();
        scroller.startScroll(getScrollX(), 0, -delta + 1, 0, Math.abs(delta));
        postInvalidate();
    }

    private void scrollOrigin() {
        int delta = getScrollX();
        scroller.startScroll(getScrollX(), 0, -delta, 0, Math.abs(delta));
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished() && isFinish && onSlidingFinishListener != null) {
                onSlidingFinishListener.onSlidingFinish();
            }
        }
    }
}
