/*
 * Binds the task screen's views onto a TaskActivity and routes clicks from six views to its
 * onClick. The constructor finds each view by id, casts it and stores it on the target. Views that
 * take clicks are also kept here, so unbind can detach their listeners without searching again.
 * unbind may run at most once; it nulls the target's fields and releases the parent binding last.
 */
package com.melvino.bamb.module.myclass;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;

public class TaskActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private TaskActivity target;

  /**
   * Each click-view field keeps a view whose listener this binding installed, so unbind can remove
   * it directly.
   */
  private View tobeClickView;

  private View allClickView;

  private View overtimeClickView;

  private View finishedClickView;

  private View backClickView;

  private View toolbarRightClickView;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // Uses the window's decor view, so every id is searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    // The parent binding runs first, so its lookups happen before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field or method given in this
    // text, when the id is absent. A layout without this view therefore fails at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.iv_tobe, "field 'ivTobe' and method 'onClick'");
    target.ivTobe = Utils.castView(view, R.id.iv_tobe, "field 'ivTobe'", ImageView.class);
    tobeClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then passes the clicked view to the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'ivAll' and method 'onClick'");
    target.ivAll = Utils.castView(view, R.id.iv_all, "field 'ivAll'", ImageView.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_overtime, "field 'ivOvertime' and method 'onClick'");
    target.ivOvertime = Utils.castView(view, R.id.iv_overtime, "field 'ivOvertime'", ImageView.class);
    overtimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finished, "field 'ivFinished' and method 'onClick'");
    target.ivFinished = Utils.castView(view, R.id.iv_finished, "field 'ivFinished'", ImageView.class);
    finishedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound by type only and get no click listener.
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.sl_pull = Utils.findRequiredViewAsType(source, R.id.sl_pull, "field 'sl_pull'", SwipeRefreshLayout.class);
    target.ivTobeSelect = Utils.findRequiredViewAsType(source, R.id.iv_tobe_select, "field 'ivTobeSelect'", ImageView.class);
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    target.ivOvertimeSelect = Utils.findRequiredViewAsType(source, R.id.iv_overtime_select, "field 'ivOvertimeSelect'", ImageView.class);
    target.ivFinishedSelect = Utils.findRequiredViewAsType(source, R.id.iv_finished_select, "field 'ivFinishedSelect'", ImageView.class);
    // The back and toolbar-right views take clicks but are not stored on the target, so only this
    // binding holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    toolbarRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTobe = null;
    target.ivAll = null;
    target.ivOvertime = null;
    target.ivFinished = null;
    target.rvTask = null;
    target.sl_pull = null;
    target.ivTobeSelect = null;
    target.ivAllSelect = null;
    target.ivOvertimeSelect = null;
    target.ivFinishedSelect = null;

    // Detaching removes the anonymous listeners, which capture the target activity, so the views
    // no longer reference it.
    tobeClickView.setOnClickListener(null);
    tobeClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    overtimeClickView.setOnClickListener(null);
    overtimeClickView = null;
    finishedClickView.setOnClickListener(null);
    finishedClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    toolbarRightClickView.setOnClickListener(null);
    toolbarRightClickView = null;

    // The parent is released after this class's own fields, in the reverse order of binding.
    super.unbind();
  }
}
