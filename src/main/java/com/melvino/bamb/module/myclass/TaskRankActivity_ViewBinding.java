/*
 * Binds the ranking screen's six views onto a TaskRankActivity and sends clicks from five of them
 * to its onViewClicked. The constructor finds each view by id and stores it on the target. Each
 * clickable view is also kept here so unbind can detach its listener. unbind then nulls every
 * bound field and releases the parent binding last.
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

public class TaskRankActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
  /**
   * Nulled by unbind; a null value means the binding was already released, and a second unbind
   * throws.
   */
  private TaskRankActivity target;

  /**
   * Views whose listeners this binding installed, kept so unbind can remove them.
   */
  private View daySelectNoClickView;

  private View totalSelectNoClickView;

  private View daySelectClickView;

  private View totalSelectClickView;

  private View backClickView;

  public TaskRankActivity_ViewBinding(TaskRankActivity target) {
    // Looks up every id in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskRankActivity_ViewBinding(final TaskRankActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id throws IllegalStateException, and its message names the field and method given
    // here.
    view = Utils.findRequiredView(source, R.id.iv_day_select_no, "field 'ivDaySelectNo' and method 'onViewClicked'");
    target.ivDaySelectNo = Utils.castView(view, R.id.iv_day_select_no, "field 'ivDaySelectNo'", ImageView.class);
    daySelectNoClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then hands the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_total_select_no, "field 'ivTotalSelectNo' and method 'onViewClicked'");
    target.ivTotalSelectNo = Utils.castView(view, R.id.iv_total_select_no, "field 'ivTotalSelectNo'", ImageView.class);
    totalSelectNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout take no clicks, so they are bound by type without a
    // listener.
    target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'rvRanking'", RecyclerView.class);
    target.sl_pull = Utils.findRequiredViewAsType(source, R.id.sl_pull, "field 'sl_pull'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_day_select, "field 'ivDaySelect' and method 'onViewClicked'");
    target.ivDaySelect = Utils.castView(view, R.id.iv_day_select, "field 'ivDaySelect'", ImageView.class);
    daySelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_total_select, "field 'ivTotalSelect' and method 'onViewClicked'");
    target.ivTotalSelect = Utils.castView(view, R.id.iv_total_select, "field 'ivTotalSelect'", ImageView.class);
    totalSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is only a click source; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDaySelectNo = null;
    target.ivTotalSelectNo = null;
    target.rvRanking = null;
    target.sl_pull = null;
    target.ivDaySelect = null;
    target.ivTotalSelect = null;

    // Detaching removes the anonymous listeners, which capture the activity, so the views no
    // longer keep it reachable.
    daySelectNoClickView.setOnClickListener(null);
    daySelectNoClickView = null;
    totalSelectNoClickView.setOnClickListener(null);
    totalSelectNoClickView = null;
    daySelectClickView.setOnClickListener(null);
    daySelectClickView = null;
    totalSelectClickView.setOnClickListener(null);
    totalSelectClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    // The parent is released after this class's own fields.
    super.unbind();
  }
}
