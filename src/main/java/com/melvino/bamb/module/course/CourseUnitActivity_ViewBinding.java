/*
 * Binds the unit title, grid and refresh layout of CourseUnitActivity to its fields by view id,
 * and sends back-button clicks to onViewClicked through a DebouncingOnClickListener. unbind clears
 * those fields and the listener, and throws if it is called a second time.
 */
package com.melvino.bamb.module.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;

public class CourseUnitActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
    private CourseUnitActivity target;
    private View view;

    @UiThread
    public CourseUnitActivity_ViewBinding(CourseUnitActivity target) {
        // Uses the activity window's decor view as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseUnitActivity_ViewBinding(CourseUnitActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.rv_course_section = Utils.findRequiredViewAsType(source, R.id.rv_course_section, "field 'rv_course_section'", RecyclerView.class);
        target.sl_pull = Utils.findRequiredViewAsType(source, R.id.sl_pull, "field 'sl_pull'", SwipeRefreshLayout.class);
        // The back view is kept in a field so unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CourseUnitActivity target = this.target;
        // target is nulled on the first unbind, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_unit = null;
        target.rv_course_section = null;
        target.sl_pull = null;

        this.view.setOnClickListener(null);
        this.view = null;

        super.unbind();
    }
}
