/*
 * Looks up the views of the task show screen inside a root view, stores them in the activity's
 * fields, and routes clicks on six of them to the activity's single onClick method. Every lookup
 * is required, so the constructor must run after the layout is in place. unbind reverses all of
 * this and may run only once. The superclass binding handles its own views first in the
 * constructor and last in unbind.
 */
package com.melvino.bamb.module.myclass.task_show;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;
import com.melvino.bamb.views.MyGridView;

public class TaskShowActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private TaskShowActivity target;

  /**
   * Holds this clickable view so unbind can remove its listener. The five fields below serve the
   * same purpose for the other clickable views.
   */
  private View view7f090148;

  private View view7f090123;

  private View view7f090192;

  private View view7f0902d8;

  private View view7f09018f;

  private View view7f09011a;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public TaskShowActivity_ViewBinding(TaskShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskShowActivity_ViewBinding(final TaskShowActivity target, View source) {
    // The base class binds its own views from the same root before this class binds any.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception naming this field when the id is absent from the
    // layout, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_mine_show, "field 'iv_mine_show' and method 'onClick'");
    target.iv_mine_show = Utils.castView(view, R.id.iv_mine_show, "field 'iv_mine_show'", ImageView.class);
    view7f090148 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. Every
    // listener here forwards the clicked view, so onClick must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlClassShow = Utils.findRequiredViewAsType(source, R.id.rl_class_show, "field 'rlClassShow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_class_show, "field 'iv_class_show' and method 'onClick'");
    target.iv_class_show = Utils.castView(view, R.id.iv_class_show, "field 'iv_class_show'", ImageView.class);
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMineShow = Utils.findRequiredViewAsType(source, R.id.rl_mine_show, "field 'rlMineShow'", RelativeLayout.class);
    // The grid with id mgv is stored as bookShelf. Field names and layout ids also differ for the
    // scroll view pair and the loading image below.
    target.bookShelf = Utils.findRequiredViewAsType(source, R.id.mgv, "field 'bookShelf'", MyGridView.class);
    target.sl_pull = Utils.findRequiredViewAsType(source, R.id.sl_pull, "field 'sl_pull'", SwipeRefreshLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_error, "field 'llError' and method 'onClick'");
    target.llError = Utils.castView(view, R.id.ll_error, "field 'llError'", LinearLayout.class);
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tv_menu' and method 'onClick'");
    target.tv_menu = Utils.castView(view, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.MainGridViewScroll, "field 'sv'", ScrollView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.MainGridViewScrollLinear, "field 'll'", LinearLayout.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading_task, "field 'iv_loading'", ImageView.class);
    target.ll_loading_task = Utils.findRequiredViewAsType(source, R.id.ll_loading_task, "field 'll_loading_task'", LinearLayout.class);
    target.tv_load_tip = Utils.findRequiredViewAsType(source, R.id.tv_load_tip, "field 'tv_load_tip'", TextView.class);
    target.tv_load_end = Utils.findRequiredViewAsType(source, R.id.tv_load_end, "field 'tv_load_end'", TextView.class);
    // The back button gets a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskShowActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.iv_mine_show = null;
    target.rlClassShow = null;
    target.iv_class_show = null;
    target.rlMineShow = null;
    target.bookShelf = null;
    target.sl_pull = null;
    target.llLoading = null;
    target.llEmpty = null;
    target.llError = null;
    target.tv_menu = null;
    target.ll_delete = null;
    target.tv_delete = null;
    target.sv = null;
    target.ll = null;
    target.iv_loading = null;
    target.ll_loading_task = null;
    target.tv_load_tip = null;
    target.tv_load_end = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes, which capture target.
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;

    // The base class clears its own bindings last, mirroring the constructor order.
    super.unbind();
  }
}
