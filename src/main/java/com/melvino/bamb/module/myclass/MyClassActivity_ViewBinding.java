/*
 * Binds MyClassActivity's title view and three click handlers to views in its layout, and releases
 * them in unbind. The constructor looks up each required view and keeps it in a field. It attaches
 * a debouncing listener that forwards the click to onViewClicked. unbind clears the target, the
 * title, and each listener in turn, then calls the base unbind. unbind can run only once; a second
 * call throws IllegalStateException.
 */
package com.melvino.bamb.module.myclass;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;

public class MyClassActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
    private MyClassActivity target;
    private View view7f09011a;
    private View view7f090124;
    private View view7f090125;

    public MyClassActivity_ViewBinding(MyClassActivity target) {
        // The one-argument form binds against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyClassActivity_ViewBinding(final MyClassActivity target, View source) {
        // The base binding runs first, so base-class fields are bound before this class's own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or of the wrong type; the quoted text
        // names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09011a = view;
        // The debouncing listener forwards the clicked view, so onViewClicked can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_class_task, "method 'onViewClicked'");
        view7f090124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_class_task_rank, "method 'onViewClicked'");
        view7f090125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyClassActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Listeners are detached so the views no longer hold references to the activity after
        // unbinding.
        view7f09011a.setOnClickListener(null);
        view7f09011a = null;
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
        view7f090125.setOnClickListener(null);
        view7f090125 = null;

        // The base unbind runs last, after this class's own views are cleared.
        super.unbind();
    }
}
