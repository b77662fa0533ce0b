/*
 * Wires WriteStudentInfoActivity's views from a view tree into its fields and routes two clicks to
 * its single onClick. The constructor throws if a required view is missing or has the wrong type.
 * unbind undoes everything and may run only once.
 */
package com.melvino.bamb.module.splash;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

/**
 * Binds the form fields and sends taps on tv_birthday and tv_commit to onClick.
 */
public class WriteStudentInfoActivity_ViewBinding implements Unbinder {
    private WriteStudentInfoActivity target;

    private View birthdayView;
    private View commitView;

    public WriteStudentInfoActivity_ViewBinding(WriteStudentInfoActivity target) {
        // The activity's decor view is the root that is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WriteStudentInfoActivity_ViewBinding(final WriteStudentInfoActivity target, View source) {
        this.target = target;

        View view;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        // Throws if the id is absent; the message text names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
        target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        // Kept only so unbind can remove the listener later.
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
        // tv_commit gets no field on the activity; only its listener is set, and the view is kept
        // in commitView.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        commitView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap on commit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WriteStudentInfoActivity target = this.target;
        // A second unbind throws. Nulling target first marks the binding as used before the fields
        // are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.tv_birthday = null;
        target.rg_gender = null;

        birthdayView.setOnClickListener(null);
        birthdayView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
