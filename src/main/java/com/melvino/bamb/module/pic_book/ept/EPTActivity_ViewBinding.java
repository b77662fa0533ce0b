/*
 * Binds EPTActivity's seven typed view fields from the inflated layout and routes clicks on
 * iv_left_arrow to the activity's onClick. unbind reverses both steps and may run only once.
 */
package com.melvino.bamb.module.pic_book.ept;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.views.MyViewPager;
import com.melvino.bamb.R;

public class EPTActivity_ViewBinding implements Unbinder {
  public EPTActivity target;

  public View viewIvLeftArrow;

  @UiThread
  public EPTActivity_ViewBinding(final EPTActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all seven views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_current_num = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tv_current_num'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_content_bottom = Utils.findRequiredViewAsType(source, R.id.ll_content_bottom, "field 'll_content_bottom'", LinearLayout.class);
    // The back arrow has no activity field; its click lands in EPTActivity.onClick, which shows
    // the exit dialog. The view is kept in viewIvLeftArrow only so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_left_arrow, "method 'onClick'");
    viewIvLeftArrow = view;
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
    EPTActivity target = this.target;
    // A null target means unbind has already run. target is cleared before the fields, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ll_empty = null;
    target.ll_error = null;
    target.tv_current_num = null;
    target.tv_total_num = null;
    target.ll_content = null;
    target.ll_content_bottom = null;

    // Removing the listener releases the anonymous listener's hold on target.
    viewIvLeftArrow.setOnClickListener(null);
    viewIvLeftArrow = null;
  }
}
