/*
 * Connects ShareTaskActivity to its layout. The three result text views are stored in the
 * activity's fields, and the four clickable views get listeners that all call onViewClicked with
 * the tapped view. unbind, callable once, clears those fields and detaches the listeners through
 * the view references kept here.
 */
package com.melvino.bamb.module.myclass.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

public class ShareTaskActivity_ViewBinding implements Unbinder {
    private ShareTaskActivity target;

    /**
     * The four clickable views have no activity fields, so these references are the only way
     * unbind can reach them.
     */
    private View btnShareWxView;
    private View btnShareShowView;
    private View tvShareShowView;
    private View ivBackView;

    /**
     * Searches the window's decor view, so the layout must already be set when this runs.
     */
    public ShareTaskActivity_ViewBinding(ShareTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareTaskActivity_ViewBinding(final ShareTaskActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another class, naming the
        // field in the message.
        target.tvDialogScore = Utils.findRequiredViewAsType(source, R.id.tv_dialog_score, "field 'tvDialogScore'", TextView.class);
        target.tvDialogStar = Utils.findRequiredViewAsType(source, R.id.tv_dialog_star, "field 'tvDialogStar'", TextView.class);
        target.tvDialogTime = Utils.findRequiredViewAsType(source, R.id.tv_dialog_time, "field 'tvDialogTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_share_wx, "method 'onViewClicked'");
        btnShareWxView = view;
        // The debounced listener forwards to onViewClicked, which applies its own AntiShake check
        // on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_show, "method 'onViewClicked'");
        btnShareShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_show, "method 'onViewClicked'");
        tvShareShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ShareTaskActivity target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogScore = null;
        target.tvDialogStar = null;
        target.tvDialogTime = null;

        // Detaching the listeners drops their captured reference to the activity.
        btnShareWxView.setOnClickListener(null);
        btnShareWxView = null;
        btnShareShowView.setOnClickListener(null);
        btnShareShowView = null;
        tvShareShowView.setOnClickListener(null);
        tvShareShowView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
