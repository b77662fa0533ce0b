/*
 * Builds the footer in code rather than from a layout. getRootView creates a FrameLayout with four
 * stacked children, each carrying one of the library's load-more ids, and the four getters find
 * the children again by those ids in the view holder. Ids set here must match the ids the getters
 * ask for, or the library cannot find the view it has to show or hide.
 */
package com.melvino.bamb.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The list footer while more pages load: a small spinner while loading, a grey line of text when
 * loading failed or there is nothing more, and an empty row when a page has just arrived. The
 * adapter shows one of the four children at a time; a tap on the failed one retries.
 */
public class CustomLoadMoreView extends BaseLoadMoreView {

    private static final int HEIGHT_DP = 40;

    @Override
    public View getRootView(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        // The height is 40 dp turned into pixels and truncated, e.g. 40 × 2.75 = 110 px at density
        // 2.75.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (HEIGHT_DP * density)));

        // The spinner keeps its default visibility, while the other three children start GONE;
        // which child shows afterwards is set from the load state.
        ProgressBar loading = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        loading.setId(com.chad.library.R.id.load_more_loading_view);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The failed and end texts use the library's own string resources, so their wording
        // follows the library.
        root.addView(newText(context, com.chad.library.R.id.load_more_load_fail_view,
                com.chad.library.R.string.brvah_load_failed));
        root.addView(newText(context, com.chad.library.R.id.load_more_load_end_view,
                com.chad.library.R.string.brvah_load_end));

        // The complete view is an empty placeholder filling the footer. It draws nothing, and
        // gives the blank row.
        View complete = new View(context);
        complete.setId(com.chad.library.R.id.load_more_load_complete_view);
        complete.setVisibility(View.GONE);
        root.addView(complete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    private TextView newText(Context context, int id, int textRes) {
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setText(textRes);
        // Without a unit, setTextSize takes sp, so the text scales with the user's font size
        // setting.
        textView.setTextSize(14);
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(View.GONE);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Each getter asks the holder for the child with the id that getRootView gave it.
     */
    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(com.chad.library.R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(com.chad.library.R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(com.chad.library.R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(com.chad.library.R.id.load_more_load_fail_view);
    }
}
