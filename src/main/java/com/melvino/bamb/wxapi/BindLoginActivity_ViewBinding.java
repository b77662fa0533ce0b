/*
 * Wires BindLoginActivity's annotated fields and its click handler to views found in a layout
 * tree, and undoes that wiring in unbind. The constructor looks up each required view by id,
 * assigns the five fields, and attaches debouncing click listeners to three views that forward to
 * target.onClick. It keeps those three views so unbind can remove their listeners. unbind works
 * once: it clears target first, so a second call throws.
 */
package com.melvino.bamb.wxapi;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.views.CountDownButton;

public class BindLoginActivity_ViewBinding implements Unbinder {
    private BindLoginActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View backView;
    private View bindButtonView;
    private View bindGetcodeView;

    public BindLoginActivity_ViewBinding(BindLoginActivity target) {
        // Uses the window's decor view as the root to search for ids.
        this(target, target.getWindow().getDecorView());
    }

    public BindLoginActivity_ViewBinding(final BindLoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_bind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'll_bind'", LinearLayout.class);
        target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'bt_getcode' and method 'onClick'");
        target.bt_getcode = Utils.castView(view, R.id.bt_getcode, "field 'bt_getcode'", CountDownButton.class);
        bindGetcodeView = view;
        // Debounced listeners drop a click that arrives too soon after another, then forward to
        // the activity's single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
        bindButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BindLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.ll_bind = null;
        target.et_num = null;
        target.et_code = null;
        target.bt_getcode = null;

        // Removing the listeners stops clicks from reaching the activity after its fields are
        // nulled.
        bindGetcodeView.setOnClickListener(null);
        bindGetcodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        bindButtonView.setOnClickListener(null);
        bindButtonView = null;
    }
}
