/*
 * Attaches ExerciseActivity's six view fields to views found under a root view, and sends taps on
 * iv_back to the activity's onClick through a debouncing listener. unbind reverses this by nulling
 * the fields and removing the listener. Each required lookup carries a field or method description
 * for its failure message.
 */
package com.melvino.bamb.module.pic_book.word_preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.views.MyViewPager;
import com.google.android.material.tabs.TabLayout;

public class ExerciseActivity_ViewBinding implements Unbinder {
  private ExerciseActivity target;

  private View ivBackView;

  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseActivity_ViewBinding(final ExerciseActivity target, View source) {
    this.target = target;

    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_page, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", MyViewPager.class);
    target.fl_tab_layout = Utils.findRequiredViewAsType(source, R.id.fl_tab_layout, "field 'fl_tab_layout'", FrameLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseActivity target = this.target;
    // The target is cleared first, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_content = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.fl_tab_layout = null;
    target.ll_empty = null;
    target.ll_error = null;

    // Removing the listener drops the iv_back view's reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
