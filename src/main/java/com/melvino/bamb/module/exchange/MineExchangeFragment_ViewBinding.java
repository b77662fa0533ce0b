/*
 * Connects a MineExchangeFragment to its layout: the constructor looks up the four required views
 * by id in the given root and stores them, cast to their field types, on the fragment, and unbind
 * clears them again. No click listeners are set, so unbinding only drops the view references.
 */
package com.melvino.bamb.module.exchange;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

public class MineExchangeFragment_ViewBinding implements Unbinder {
    private MineExchangeFragment target;

    public MineExchangeFragment_ViewBinding(MineExchangeFragment target, View source) {
        this.target = target;

        target.rvChange = Utils.findRequiredViewAsType(source, R.id.rv_change, "field 'rvChange'", RecyclerView.class);
        target.sl_pull = Utils.findRequiredViewAsType(source, R.id.sl_pull, "field 'sl_pull'", SwipeRefreshLayout.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineExchangeFragment target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChange = null;
        target.sl_pull = null;
        target.fl_content = null;
        target.iv_top = null;
    }
}
