/*
 * Connects CourseActivity's annotated fields to views in its layout and sends back-button clicks
 * to its onClick. Each lookup throws, naming the field or method, when the id is missing or the
 * view has the wrong type. unbind reverses every assignment.
 */
package com.melvino.bamb.module.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class CourseActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
  private CourseActivity target;

  private View ivBackView;

  public CourseActivity_ViewBinding(CourseActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tl_book_category = Utils.findRequiredViewAsType(source, R.id.tl_book_category, "field 'tl_book_category'", TabLayout.class);
    target.tl_book_category_child = Utils.findRequiredViewAsType(source, R.id.tl_book_category_child, "field 'tl_book_category_child'", TabLayout.class);
    target.sl_pull = Utils.findRequiredViewAsType(source, R.id.sl_pull, "field 'sl_pull'", SwipeRefreshLayout.class);
    target.rv_course = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rv_course'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_book_category = null;
    target.tl_book_category_child = null;
    target.sl_pull = null;
    target.rv_course = null;

    // Removing the listener stops the back view from holding on to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
