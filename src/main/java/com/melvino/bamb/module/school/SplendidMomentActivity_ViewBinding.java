/*
 * Binds SplendidMomentActivity's views for ButterKnife. The constructor looks up the two page
 * buttons and the list, stores them in the activity's fields, and routes clicks on them and on the
 * back icon to onViewClicked. The clickable views are kept here so unbind can detach their
 * listeners, clear the activity's fields and then run the base unbind.
 */
package com.melvino.bamb.module.school;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;

public class SplendidMomentActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
  private SplendidMomentActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view7f0902ef;

  private View view7f0902e2;

  private View view7f09011a;

  public SplendidMomentActivity_ViewBinding(SplendidMomentActivity target) {
    // Binds against the window's decor view, the root of the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SplendidMomentActivity_ViewBinding(final SplendidMomentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is absent; the string names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_pre_page, "field 'tv_pre_page' and method 'onViewClicked'");
    target.tv_pre_page = Utils.castView(view, R.id.tv_pre_page, "field 'tv_pre_page'", TextView.class);
    view7f0902ef = view;
    // Each bound click goes through a DebouncingOnClickListener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_page, "field 'tv_next_page' and method 'onViewClicked'");
    target.tv_next_page = Utils.castView(view, R.id.tv_next_page, "field 'tv_next_page'", TextView.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv_icon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rv_icon'", RecyclerView.class);
    // The back icon has only a click binding and no field, so nothing is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SplendidMomentActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pre_page = null;
    target.tv_next_page = null;
    target.rv_icon = null;

    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;

    super.unbind();
  }
}
