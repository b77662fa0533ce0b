/*
 * Binds BadgeActivity's views for ButterKnife and wires their clicks. It assigns iv_change and
 * tv_bamb_badge, and routes clicks on iv_change, iv_back and fl_bamb_badge through debouncing
 * listeners to target.onClick. The views with listeners are kept in fields so that unbind can
 * detach those listeners. The base class's binding runs first in the constructor and last in
 * unbind.
 */
package com.melvino.bamb.module.badge;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;
import com.melvino.bamb.views.TextStrokeView;

public class BadgeActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
  private BadgeActivity target;

  private View ivChangeView;

  private View ivBackView;

  private View flBambBadgeView;

  public BadgeActivity_ViewBinding(BadgeActivity target) {
    // With no source view given, views are looked up from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BadgeActivity_ViewBinding(final BadgeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, which is why a missing view fails while
    // binding rather than on the first click.
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'iv_change' and method 'onClick'");
    target.iv_change = Utils.castView(view, R.id.iv_change, "field 'iv_change'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bamb_badge = Utils.findRequiredViewAsType(source, R.id.tv_bamb_badge, "field 'tv_bamb_badge'", TextStrokeView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_bamb_badge, "method 'onClick'");
    flBambBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BadgeActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_change = null;
    target.tv_bamb_badge = null;

    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flBambBadgeView.setOnClickListener(null);
    flBambBadgeView = null;

    // The base bindings are cleared only after this class's own fields and listeners have been
    // released.
    super.unbind();
  }
}
