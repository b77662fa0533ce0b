package com.melvino.bamb.views.flipview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an adapter's pages one at a time, like a book: a horizontal drag lifts the right half of
 * the page about the middle and turns it over onto the left, showing the next page (a drag the
 * other way turns back). One gesture turns at most one page; a fling or a drag past the middle
 * completes the turn, otherwise the page falls back.
 * <p>
 * The previous, current and next pages are the children, in page order, so the current page is
 * child 0 on the first page and child 1 on every later one. Only the current page takes touches
 * while no page is turning. Pulling past the first or last page goes to the OverFlipper chosen by
 * setOverFlipMode (GLOW by default) and is reported to the OnOverFlipListener.
 */
public class FlipView extends ViewGroup {

    public interface OnFlipListener {
        void onFlippedToPage(FlipView v, int position, long id);
    }

    public interface OnOverFlipListener {
        void onOverFlip(FlipView v, OverFlipMode mode, boolean overFlippingPrevious, float overFlipDistance,
                        float flipDistancePerPage);
    }

    /** Flip distance of one page: the degrees a leaf turns. */
    static final int FLIP_DISTANCE_PER_PAGE = 180;
    /** How far peakNext lifts the page, in flip distance. */
    private static final int PEAK_DISTANCE = 40;
    private static final int PEAK_DURATION = 400;
    /** Duration of a full page turn by animation; shorter turns take a share of it. */
    private static final int FLIP_DURATION = 400;
    private static final float OVER_FLIP_DAMP = 0.5f;
    /** Darkest shade (alpha) laid over the half a turning leaf is about to cover. */
    private static final int MAX_SHADE_ALPHA = 120;

    private ListAdapter adapter;
    private int pageCount = 0;
    private int currentPage = 0;
    /** The pages that are children now, by page index. */
    private SparseArray<View> activePages = new SparseArray<>();
    /** The view type each active page was created with, by page index. */
    private SparseIntArray activePageTypes = new SparseIntArray();
    /** Views given back by pages that left, by view type, for the adapter to reuse. */
    private SparseArray<List<View>> scrapViews = new SparseArray<>();

    /** Page index times FLIP_DISTANCE_PER_PAGE while still; in between while a page turns. */
    private float flipDistance = 0;
    /** How far the display is pulled past the first or last page (RUBBER_BAND only). */
    private float overFlip = 0;
    private OverFlipMode overFlipMode;
    private OverFlipper overFlipper;

    private OnFlipListener onFlipListener;
    private OnOverFlipListener onOverFlipListener;
    private boolean mIsFlippingEnabled = true;

    private int touchSlop;
    private int minimumVelocity;
    private int maximumVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean isFlipping = false;

    private ValueAnimator flipAnimator;
    private ValueAnimator peakAnimator;

    private Camera camera = new Camera();
    private Matrix matrix = new Matrix();
    private Rect leftRect = new Rect();
    private Rect rightRect = new Rect();
    private Paint shadePaint = new Paint();

    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    };

    public FlipView(Context context) {
        super(context);
        init(context);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        shadePaint.setColor(0xFF000000);
        setOverFlipMode(OverFlipMode.GLOW);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        stopAnimations();
        recycleAllPages();
        scrapViews.clear();
        this.adapter = adapter;
        currentPage = 0;
        flipDistance = 0;
        overFlip = 0;
        pageCount = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
            pageCount = adapter.getCount();
        }
        fillPages();
    }

    public void setOnFlipListener(OnFlipListener onFlipListener) {
        this.onFlipListener = onFlipListener;
    }

    public void setOnOverFlipListener(OnOverFlipListener onOverFlipListener) {
        this.onOverFlipListener = onOverFlipListener;
    }

    public void setOverFlipMode(OverFlipMode overFlipMode) {
        this.overFlipMode = overFlipMode;
        this.overFlipper = OverFlipperFactory.create(this, overFlipMode);
    }

    /**
     * False stops the user from turning pages by touch; the pages still take their own touches.
     */
    public void setmIsFlippingEnabled(boolean isFlippingEnabled) {
        this.mIsFlippingEnabled = isFlippingEnabled;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Lifts the corner of the current page a little and lets it fall back, to hint that there is a
     * next page: once, or (once false) again and again until the user touches the view. Nothing
     * happens on the last page.
     */
    public void peakNext(boolean once) {
        if (currentPage >= pageCount - 1) {
            return;
        }
        stopAnimations();
        showAllPages();
        final float base = currentPage * FLIP_DISTANCE_PER_PAGE;
        peakAnimator = ValueAnimator.ofFloat(0, PEAK_DISTANCE);
        peakAnimator.setDuration(PEAK_DURATION);
        peakAnimator.setRepeatMode(ValueAnimator.REVERSE);
        peakAnimator.setRepeatCount(once ? 1 : ValueAnimator.INFINITE);
        peakAnimator.setInterpolator(new DecelerateInterpolator());
        peakAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                flipDistance = base + (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        peakAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                peakAnimator = null;
                if (!cancelled) {
                    settle(currentPage);
                }
            }
        });
        peakAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (peakAnimator != null) {
            stopAnimations();
        }
        super.onDetachedFromWindow();
    }

    private void dataSetChanged() {
        stopAnimations();
        pageCount = adapter.getCount();
        if (currentPage > pageCount - 1) {
            currentPage = Math.max(0, pageCount - 1);
        }
        flipDistance = currentPage * FLIP_DISTANCE_PER_PAGE;
        overFlip = 0;
        // Every page is fetched again, as its content may have changed.
        recycleAllPages();
        fillPages();
    }

    // ---------------------------------------------------------------- pages

    /**
     * Makes the children the previous, current and next pages (those that exist), in page order,
     * reusing views of pages that left. Only the current page is visible.
     */
    private void fillPages() {
        int first = Math.max(0, currentPage - 1);
        int last = Math.min(pageCount - 1, currentPage + 1);
        for (int i = activePages.size() - 1; i >= 0; i--) {
            int position = activePages.keyAt(i);
            if (position < first || position > last) {
                View view = activePages.valueAt(i);
                activePages.removeAt(i);
                removeView(view);
                addScrap(position, view);
            }
        }
        if (adapter == null) {
            return;
        }
        for (int position = first; position <= last; position++) {
            if (activePages.get(position) == null) {
                View view = adapter.getView(position, getScrap(position), this);
                activePages.put(position, view);
                activePageTypes.put(position, adapter.getItemViewType(position));
                // Children stay in page order: the index is the number of active pages before it.
                addView(view, activePages.indexOfKey(position));
            }
        }
        showCurrentPageOnly();
    }

    private void recycleAllPages() {
        for (int i = 0; i < activePages.size(); i++) {
            addScrap(activePages.keyAt(i), activePages.valueAt(i));
        }
        activePages.clear();
        removeAllViews();
    }

    private void addScrap(int position, View view) {
        int type = activePageTypes.get(position);
        activePageTypes.delete(position);
        if (adapter == null || position >= adapter.getCount()) {
            return;
        }
        List<View> list = scrapViews.get(type);
        if (list == null) {
            list = new ArrayList<>();
            scrapViews.put(type, list);
        }
        list.add(view);
    }

    private View getScrap(int position) {
        List<View> list = scrapViews.get(adapter.getItemViewType(position));
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.remove(list.size() - 1);
    }

    private void showCurrentPageOnly() {
        for (int i = 0; i < activePages.size(); i++) {
            activePages.valueAt(i).setVisibility(activePages.keyAt(i) == currentPage ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Pages drawn by a turn must be visible, so their content is up to date when they show.
     */
    private void showAllPages() {
        for (int i = 0; i < activePages.size(); i++) {
            activePages.valueAt(i).setVisibility(VISIBLE);
        }
    }

    // ---------------------------------------------------------------- measure, layout, draw

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        leftRect.set(0, 0, w / 2, h);
        rightRect.set(w / 2, 0, w, h);
        // Keeps a turning leaf well in front of the camera whatever the view's size (72 px an inch).
        camera.setLocation(0, 0, -Math.max(8, 2f * Math.max(w, h) / 72f));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (pageCount > 0) {
            float distance = flipDistance + overFlip;
            float current = currentPage * FLIP_DISTANCE_PER_PAGE;
            if (distance == current) {
                View page = activePages.get(currentPage);
                if (page != null) {
                    drawChild(canvas, page, getDrawingTime());
                }
            } else {
                drawTurn(canvas, distance);
            }
        }
        if (overFlipper != null && overFlipper.draw(canvas)) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Draws a page between two rest positions. The left half of the lower page and the right half
     * of the upper page lie flat; the leaf turns about the middle: the lower page's right half for
     * the first 90 degrees, then the upper page's left half.
     */
    private void drawTurn(Canvas canvas, float distance) {
        int lower = (int) Math.floor(distance / FLIP_DISTANCE_PER_PAGE);
        float degrees = distance - lower * FLIP_DISTANCE_PER_PAGE;
        View lowerPage = activePages.get(lower);
        View upperPage = activePages.get(lower + 1);

        drawHalf(canvas, lowerPage, leftRect, 0);
        drawHalf(canvas, upperPage, rightRect, 0);
        if (degrees < 90) {
            shade(canvas, rightRect, 1 - degrees / 90);
            drawHalf(canvas, lowerPage, rightRect, degrees);
        } else {
            shade(canvas, leftRect, (degrees - 90) / 90);
            drawHalf(canvas, upperPage, leftRect, degrees - FLIP_DISTANCE_PER_PAGE);
        }
    }

    private void drawHalf(Canvas canvas, View page, Rect half, float degrees) {
        if (page == null) {
            return;
        }
        int save = canvas.save();
        if (degrees != 0) {
            camera.save();
            camera.rotateY(degrees);
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-getWidth() / 2f, -getHeight() / 2f);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
            canvas.concat(matrix);
        }
        canvas.clipRect(half);
        drawChild(canvas, page, getDrawingTime());
        canvas.restoreToCount(save);
    }

    private void shade(Canvas canvas, Rect half, float amount) {
        shadePaint.setAlpha((int) (MAX_SHADE_ALPHA * amount));
        canvas.drawRect(half, shadePaint);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mIsFlippingEnabled || pageCount < 1) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isFlipping = false;
                downX = lastX = ev.getX();
                downY = ev.getY();
                // A touch during a turn takes the page where it is.
                if (flipAnimator != null || peakAnimator != null) {
                    stopAnimations();
                    isFlipping = true;
                }
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!isFlipping) {
                    startFlipIfDragged(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isFlipping = false;
                recycleVelocityTracker();
                break;
        }
        return isFlipping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mIsFlippingEnabled || pageCount < 1) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                if (flipAnimator != null || peakAnimator != null) {
                    stopAnimations();
                    isFlipping = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isFlipping) {
                    startFlipIfDragged(ev);
                }
                if (isFlipping) {
                    float x = ev.getX();
                    // Dragging left, towards the next page, turns forward; a full width is a page.
                    flipBy((lastX - x) * FLIP_DISTANCE_PER_PAGE / Math.max(1, getWidth()));
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isFlipping) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    endFlip(velocityTracker.getXVelocity());
                }
                isFlipping = false;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isFlipping) {
                    endFlip(0);
                }
                isFlipping = false;
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    private void startFlipIfDragged(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (dx > touchSlop && dx > dy) {
            isFlipping = true;
            lastX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Moves the turn by delta (flip distance). Within one gesture the turn stays between the
     * previous and the next page; past the first or last page the over-flipper takes the drag.
     */
    private void flipBy(float delta) {
        showAllPages();
        float end = (pageCount - 1) * FLIP_DISTANCE_PER_PAGE;
        if (overFlip == 0 && overFlipper.getTotalOverFlip() == 0) {
            float next = flipDistance + delta;
            if (next < 0) {
                flipDistance = 0;
                overFlip = overFlipper.calculate(next, 0, OVER_FLIP_DAMP);
                reportOverFlip();
            } else if (next > end) {
                flipDistance = end;
                overFlip = overFlipper.calculate(next - end, 0, OVER_FLIP_DAMP);
                reportOverFlip();
            } else {
                float min = Math.max(0, currentPage - 1) * FLIP_DISTANCE_PER_PAGE;
                float max = Math.min(pageCount - 1, currentPage + 1) * FLIP_DISTANCE_PER_PAGE;
                flipDistance = Math.max(min, Math.min(max, next));
            }
        } else {
            overFlip = overFlipper.calculate(delta, overFlip, OVER_FLIP_DAMP);
            if (overFlipper.getTotalOverFlip() != 0) {
                reportOverFlip();
            }
        }
        invalidate();
    }

    private void reportOverFlip() {
        float total = overFlipper.getTotalOverFlip();
        if (total != 0 && onOverFlipListener != null) {
            onOverFlipListener.onOverFlip(this, overFlipMode, total < 0, Math.abs(total), FLIP_DISTANCE_PER_PAGE);
        }
    }

    /**
     * Ends a drag: an over-flip springs back; otherwise a fling turns to the page it points at, and
     * a slow release to the nearest page.
     */
    private void endFlip(float velocityX) {
        if (overFlip != 0 || overFlipper.getTotalOverFlip() != 0) {
            overFlipper.overFlipEnded();
            // The drag reached the first or last page before pulling past it; it lands there.
            animateTo(Math.round(flipDistance / FLIP_DISTANCE_PER_PAGE));
            return;
        }
        float pages = flipDistance / FLIP_DISTANCE_PER_PAGE;
        int target;
        if (Math.abs(velocityX) > minimumVelocity) {
            // A fling to the left turns forward.
            target = velocityX < 0 ? (int) Math.ceil(pages) : (int) Math.floor(pages);
        } else {
            target = Math.round(pages);
        }
        target = Math.max(0, Math.min(pageCount - 1, target));
        target = Math.max(currentPage - 1, Math.min(currentPage + 1, target));
        animateTo(target);
    }

    private void animateTo(final int page) {
        float start = flipDistance + overFlip;
        float end = page * FLIP_DISTANCE_PER_PAGE;
        overFlip = 0;
        flipDistance = start;
        if (start == end) {
            settle(page);
            return;
        }
        showAllPages();
        flipAnimator = ValueAnimator.ofFloat(start, end);
        flipAnimator.setDuration((long) (FLIP_DURATION * Math.min(1f, Math.abs(end - start) / FLIP_DISTANCE_PER_PAGE)) + 100);
        flipAnimator.setInterpolator(new DecelerateInterpolator());
        flipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                flipDistance = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        flipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flipAnimator = null;
                settle(page);
            }
        });
        flipAnimator.start();
    }

    /**
     * Comes to rest on page: updates the children and tells the listener if the page changed.
     */
    private void settle(int page) {
        flipDistance = page * FLIP_DISTANCE_PER_PAGE;
        overFlip = 0;
        boolean changed = page != currentPage;
        currentPage = page;
        fillPages();
        invalidate();
        if (changed && onFlipListener != null) {
            onFlipListener.onFlippedToPage(this, page, adapter.getItemId(page));
        }
    }

    /**
     * Stops a running turn or peak. A turn jumps to its end page; a peak drops back to rest.
     */
    private void stopAnimations() {
        if (peakAnimator != null) {
            ValueAnimator peak = peakAnimator;
            peakAnimator = null;
            peak.cancel();
            flipDistance = currentPage * FLIP_DISTANCE_PER_PAGE;
            showCurrentPageOnly();
            invalidate();
        }
        if (flipAnimator != null) {
            // end() runs onAnimationEnd, which settles on the target page.
            flipAnimator.end();
        }
    }
}
