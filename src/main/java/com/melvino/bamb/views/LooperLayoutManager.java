package com.melvino.bamb.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal row that never ends: after the last item comes the first again, and before the
 * first the last, so a short list (the badge backgrounds) can scroll along with a longer one for
 * ever. Items keep their own size and sit at the top.
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() <= 0 || state.isPreLayout()) {
            return;
        }
        int startPosition = 0;
        int left = 0;
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            startPosition = Math.max(getPosition(first), 0) % getItemCount();
            left = getDecoratedLeft(first);
        }
        detachAndScrapAttachedViews(recycler);
        // Lays the items out, wrapping round the list, from where the first shown item sits until
        // the width is filled, or every item is shown.
        for (int i = 0; i < getItemCount() && left < getWidth(); i++) {
            int position = (startPosition + i) % getItemCount();
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            layoutDecorated(child, left, 0, left + width, getDecoratedMeasuredHeight(child));
            left += width;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        fill(dx, recycler);
        offsetChildrenHorizontal(-dx);
        recycleHidden(dx, recycler);
        return dx;
    }

    /**
     * Adds items, wrapping round the list, on the side the row is moving in from until that side
     * is covered after the move.
     */
    private void fill(int dx, RecyclerView.Recycler recycler) {
        int count = getItemCount();
        if (dx > 0) {
            View last = getChildAt(getChildCount() - 1);
            int right = getDecoratedRight(last);
            int position = getPosition(last);
            while (right - dx < getWidth()) {
                position = (position + 1) % count;
                View child = recycler.getViewForPosition(position);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int width = getDecoratedMeasuredWidth(child);
                layoutDecorated(child, right, 0, right + width, getDecoratedMeasuredHeight(child));
                right += width;
                if (width <= 0) {
                    break;
                }
            }
        } else {
            View first = getChildAt(0);
            int left = getDecoratedLeft(first);
            int position = getPosition(first);
            while (left - dx > 0) {
                position = (position - 1 + count) % count;
                View child = recycler.getViewForPosition(position);
                addView(child, 0);
                measureChildWithMargins(child, 0, 0);
                int width = getDecoratedMeasuredWidth(child);
                layoutDecorated(child, left - width, 0, left, getDecoratedMeasuredHeight(child));
                left -= width;
                if (width <= 0) {
                    break;
                }
            }
        }
    }

    /**
     * Recycles the items that have left the screen on the side the row moved away from.
     */
    private void recycleHidden(int dx, RecyclerView.Recycler recycler) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (dx > 0 && getDecoratedRight(child) < 0) {
                removeAndRecycleView(child, recycler);
            } else if (dx < 0 && getDecoratedLeft(child) > getWidth()) {
                removeAndRecycleView(child, recycler);
            }
        }
    }
}
