/*
 * The one-argument constructor binds against the activity's decor view. The two-argument one looks
 * up each view by id, failing through Utils when one is missing, and keeps the two clickable views
 * so unbind can detach their listeners. unbind clears the target first, so a second call throws
 * IllegalStateException; it then nulls the fields and removes both click listeners.
 */
package com.melvino.bamb.module.school;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

/**
 * Binds the introduction text and the contact list, and sends taps on iv_back and
 * tv_splendid_moment to onViewClicked.
 */
public class SchoolActivity_ViewBinding implements Unbinder {
    private SchoolActivity target;

    private View backView;
    private View splendidMomentView;

    public SchoolActivity_ViewBinding(SchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SchoolActivity_ViewBinding(final SchoolActivity target, View source) {
        this.target = target;

        View view;
        target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
        target.rv_contact_us = Utils.findRequiredViewAsType(source, R.id.rv_contact_us, "field 'rv_contact_us'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener passes the tap on through doClick. Both views feed the same
        // onViewClicked, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_splendid_moment, "method 'onViewClicked'");
        splendidMomentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_introduction = null;
        target.rv_contact_us = null;

        // Removing the listeners stops the anonymous classes, which hold the activity, from
        // staying reachable through these views.
        backView.setOnClickListener(null);
        backView = null;
        splendidMomentView.setOnClickListener(null);
        splendidMomentView = null;
    }
}
