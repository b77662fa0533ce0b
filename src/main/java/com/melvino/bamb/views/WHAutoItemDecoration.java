package com.melvino.bamb.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around each cell of a grid whose cells are drawn at a design size (widthRes x
 * heightRes) and scaled to the real column width. The left and right gaps are fixed; the top and
 * bottom gaps grow and shrink with the cell, by the real cell width over the design width. Each
 * *Res is a dimension resource id; 0 means no gap.
 */
public class WHAutoItemDecoration extends RecyclerView.ItemDecoration {

    private int designWidth;
    private int designHeight;
    private int left;
    private int right;
    private int top;
    private int bottom;

    public WHAutoItemDecoration(Context context, int widthRes, int heightRes, int leftRes, int rightRes,
                                int topRes, int bottomRes) {
        designWidth = getSize(context, widthRes);
        designHeight = getSize(context, heightRes);
        left = getSize(context, leftRes);
        right = getSize(context, rightRes);
        top = getSize(context, topRes);
        bottom = getSize(context, bottomRes);
    }

    private static int getSize(Context context, int res) {
        return res == 0 ? 0 : context.getResources().getDimensionPixelSize(res);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int cellWidth = parent.getMeasuredWidth() / spanCount - left - right;
        // A cell drawn at designWidth x designHeight is scaled to cellWidth; its height, and so the
        // gaps above and below it, scale by the same factor.
        float scale = 1f;
        if (designWidth > 0 && designHeight > 0 && cellWidth > 0) {
            int cellHeight = designHeight * cellWidth / designWidth;
            scale = (float) cellHeight / designHeight;
        }
        outRect.set(left, Math.round(top * scale), right, Math.round(bottom * scale));
    }
}
