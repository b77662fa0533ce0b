/*
 * Connects EPTReportActivity to its views. The constructor looks up each bound view by id under
 * the source view, stores it in the activity's fields, and sends taps on the back, restart and
 * share buttons to the activity's onClick through debouncing listeners. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.melvino.bamb.module.pic_book.ept;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

public class EPTReportActivity_ViewBinding implements Unbinder {

  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  public EPTReportActivity target;

  /**
   * These click views are kept so that unbind can remove their listeners.
   */
  public View backView;

  public View restartView;

  public View shareView;

  @UiThread
  public EPTReportActivity_ViewBinding(final EPTReportActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title,"field 'tv_title'", TextView.class);
    target.tvWarmUpOver = Utils.findRequiredViewAsType(source, R.id.tv_warm_up_over,"field 'tvWarmUpOver'", TextView.class);
    target.tvWarmUpOver2 = Utils.findRequiredViewAsType(source, R.id.tv_warm_up_over2,"field 'tvWarmUpOver2'", TextView.class);
    target.llWarmUp = Utils.findRequiredViewAsType(source, R.id.ll_for_warm_up,"field 'llWarmUp'", LinearLayout.class);
    target.ll_ept_report = Utils.findRequiredViewAsType(source, R.id.ll_ept_report,"field 'll_ept_report'", LinearLayout.class);
    target.ll_content_left = Utils.findRequiredViewAsType(source, R.id.ll_content_left,"field 'll_content_left'", LinearLayout.class);
    target.ll_content_left_bottom = Utils.findRequiredViewAsType(source, R.id.ll_content_left_bottom,"field 'll_content_left_bottom'", LinearLayout.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score,"field 'tv_score'", TextView.class);
    target.tv_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_finish_time,"field 'tv_finish_time'", TextView.class);
    target.tv_suitable_for_level = Utils.findRequiredViewAsType(source, R.id.tv_suitable_for_level,"field 'tv_suitable_for_level'", TextView.class);
    target.tv_lexile = Utils.findRequiredViewAsType(source, R.id.tv_lexile,"field 'tv_lexile'", TextView.class);
    target.rv_result = Utils.findRequiredViewAsType(source, R.id.rv_result,"field 'rv_result'", RecyclerView.class);
    // These views only receive a click listener, so they are looked up as plain View with no type
    // check.
    backView = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    // The debouncing listener filters rapid repeat taps before doClick runs, and onClick then
    // applies its own AntiShake check.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    restartView = Utils.findRequiredView(source, R.id.tv_restart, "method 'onClick'");
    restartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    shareView = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EPTReportActivity target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated call fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.tvWarmUpOver = null;
    target.tvWarmUpOver2 = null;
    target.llWarmUp = null;
    target.ll_ept_report = null;
    target.ll_content_left = null;
    target.ll_content_left_bottom = null;
    target.tv_score = null;
    target.tv_finish_time = null;
    target.tv_suitable_for_level = null;
    target.tv_lexile = null;
    target.rv_result = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    restartView.setOnClickListener(null);
    restartView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
