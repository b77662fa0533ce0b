/*
 * Binds ClassroomVideoListActivity's title, swipe-refresh layout and grid from the root view, and
 * routes taps on the back view to the activity's onClick through a debouncing listener. Every
 * lookup is required, so a layout lacking one of these ids fails in this constructor. unbind runs
 * once: it nulls target first, so a second call throws, and then it clears the fields and detaches
 * the back listener.
 */
package com.melvino.bamb.module.classroom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

public class ClassroomVideoListActivity_ViewBinding implements Unbinder {
  public ClassroomVideoListActivity target;

  public View backView;

  @UiThread
  public ClassroomVideoListActivity_ViewBinding(final ClassroomVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sl_pull = Utils.findRequiredViewAsType(source, R.id.sl_pull, "field 'sl_pull'", SwipeRefreshLayout.class);
    target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // Held only because the activity has no field for the back view, and unbind needs it to remove
    // the listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.sl_pull = null;
    target.rv_class = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
