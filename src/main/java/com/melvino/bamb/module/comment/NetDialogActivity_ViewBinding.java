/*
 * Links NetDialogActivity's tvTitle field and its two buttons to the layout. Each button gets a
 * DebouncingOnClickListener that forwards to onClick. The button views are kept so unbind can
 * remove those listeners and then clear every reference. unbind may run only once.
 */
package com.melvino.bamb.module.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

public class NetDialogActivity_ViewBinding implements Unbinder {
    private NetDialogActivity target;
    private View viewBtnExitCancel;
    private View viewBtnExitComplete;

    public NetDialogActivity_ViewBinding(NetDialogActivity target) {
        // Views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NetDialogActivity_ViewBinding(final NetDialogActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // A required view: a missing id throws, and the message names "method 'onClick'" as the
        // binding that needed it.
        view = Utils.findRequiredView(source, R.id.btn_exit_cancel, "method 'onClick'");
        viewBtnExitCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit_complete, "method 'onClick'");
        viewBtnExitComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NetDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Removing the listeners drops their hold on the target Activity, which each anonymous
        // listener captured.
        viewBtnExitCancel.setOnClickListener(null);
        viewBtnExitCancel = null;
        viewBtnExitComplete.setOnClickListener(null);
        viewBtnExitComplete = null;
    }
}
