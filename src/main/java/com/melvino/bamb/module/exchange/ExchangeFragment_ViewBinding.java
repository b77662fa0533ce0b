/*
 * Connects an ExchangeFragment to its layout: the constructor finds each required view in the
 * given root by id, casts it to its field's type and stores it on the fragment, and unbind later
 * clears those references. The constructor must run before unbind, and unbind may run only once,
 * because a second call finds the target already null and throws.
 */
package com.melvino.bamb.module.exchange;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.contrarywind.view.WheelView;

public class ExchangeFragment_ViewBinding implements Unbinder {
    private ExchangeFragment target;
    /**
     * Kept only so unbind can detach the click listener from the coin text view after the
     * fragment's own field has been cleared.
     */
    private View tvMyCoinView;

    public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
        this.target = target;

        target.sl_pull = Utils.findRequiredViewAsType(source, R.id.sl_pull, "field 'sl_pull'", SwipeRefreshLayout.class);
        target.rvChange = Utils.findRequiredViewAsType(source, R.id.rv_change, "field 'rvChange'", RecyclerView.class);
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
        target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LinearLayout.class);
        // Looked up as a plain View first so the same instance can both be cast into the field and
        // receive the click listener.
        View view2 = Utils.findRequiredView(source, R.id.tv_my_coin, "field 'tv_my_coin' and method 'onClick'");
        target.tv_my_coin = Utils.castView(view2, R.id.tv_my_coin, "field 'tv_my_coin'", TextView.class);
        tvMyCoinView = view2;
        // Clicks are forwarded to the fragment's onClick through a listener that filters out rapid
        // repeat clicks.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExchangeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call hits the already-cleared
        // check.
        this.target = null;

        target.sl_pull = null;
        target.rvChange = null;
        target.wheelView = null;
        target.ll_loading = null;
        target.tv_my_coin = null;
        target.fl_content = null;
        target.iv_top = null;
        target.ll_class = null;

        tvMyCoinView.setOnClickListener(null);
        tvMyCoinView = null;
    }
}
