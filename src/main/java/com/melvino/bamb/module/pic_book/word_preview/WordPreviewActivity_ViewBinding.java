/*
 * Fills the activity's view fields by ID from a source view, which is the window's decor view by
 * default. It also routes the back button's clicks through a DebouncingOnClickListener to the
 * activity's onClick. unbind nulls those fields and detaches the listener.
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

public class WordPreviewActivity_ViewBinding implements Unbinder {
  private WordPreviewActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view7f09011a;

  public WordPreviewActivity_ViewBinding(WordPreviewActivity target) {
    // Uses the whole window content as the view to search.
    this(target, target.getWindow().getDecorView());
  }

  public WordPreviewActivity_ViewBinding(final WordPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the ID is missing or has the wrong type.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_page, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", MyViewPager.class);
    target.fl_tab_layout = Utils.findRequiredViewAsType(source, R.id.fl_tab_layout, "field 'fl_tab_layout'", FrameLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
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
    WordPreviewActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_content = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.fl_tab_layout = null;
    target.ll_empty = null;
    target.ll_error = null;

    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
  }
}
