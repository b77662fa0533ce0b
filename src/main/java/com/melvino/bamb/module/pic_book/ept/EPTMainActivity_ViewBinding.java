/*
 * Binds EPTMainActivity's views into its public fields. Taps on tvSelectAge, tv_next, back and
 * btnAgree go to the activity's onClick through debounced listeners. back and btnAgree are bound
 * only for clicks, so the activity has no field for them. All four clickable views are kept here
 * so unbind can detach their listeners; unbind works only once.
 */
package com.melvino.bamb.module.pic_book.ept;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

import pl.droidsonroids.gif.GifImageView;

public class EPTMainActivity_ViewBinding implements Unbinder {
  public EPTMainActivity target;

  /**
   * Held only for unbind. backView and startView are the only handles on the back and btnAgree
   * views.
   */
  public View selectAgeView;
  public View nextView;
  public View backView;
  public View startView;

  @UiThread
  public EPTMainActivity_ViewBinding(EPTMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its ID is missing from source or the view has another type.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectAge, "field 'tvSelectAge' and method 'onClick'");
    target.tvSelectAge = Utils.castView(view, R.id.tvSelectAge, "field 'tvSelectAge'", TextView.class);
    selectAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgLearnEnglish = Utils.findRequiredViewAsType(source, R.id.rgLearnEnglish, "field 'rgLearnEnglish'", RadioGroup.class);
    target.ll_ept_main = Utils.findRequiredViewAsType(source, R.id.ll_ept_main, "field 'll_ept_main'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_warm_up_countdown = Utils.findRequiredViewAsType(source, R.id.ll_warm_up_countdown, "field 'll_warm_up_countdown'", LinearLayout.class);
    target.tv_warm_up = Utils.findRequiredViewAsType(source, R.id.tv_warm_up, "field 'tv_warm_up'", TextView.class);
    target.gif_countdown = Utils.findRequiredViewAsType(source, R.id.gif_countdown, "field 'gif_countdown'", GifImageView.class);
    // Click-only binding: the view is found in source for its listener but never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAgree, "method 'onClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EPTMainActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null.
    target.tvTip = null;
    target.tvSelectAge = null;
    target.rgLearnEnglish = null;
    target.ll_ept_main = null;
    target.tv_next = null;
    target.ll_warm_up_countdown = null;
    target.tv_warm_up = null;
    target.gif_countdown = null;

    // Listeners are removed through the kept references, because the activity's fields are already
    // null and back and btnAgree never had one.
    selectAgeView.setOnClickListener(null);
    selectAgeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
