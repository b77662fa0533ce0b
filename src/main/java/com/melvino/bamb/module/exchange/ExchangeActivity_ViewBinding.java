/*
 * Binds the activity's views and clicks: frame_layout and iv_change are found in the given root
 * and written into the activity's fields. Clicks on iv_change and iv_back are routed to onClick
 * through debouncing listeners. unbind reverses this, clearing fields and listeners before the
 * parent binding's own unbind.
 */
package com.melvino.bamb.module.exchange;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;

public class ExchangeActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
  private ExchangeActivity target;

  private View ivChangeView;

  private View ivBackView;

  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // The activity's decor view is the root searched for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    View view;
    // iv_change serves as both a field and a click target, so one lookup covers both. If the view
    // is missing or has the wrong type, the call throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'iv_change' and method 'onClick'");
    target.iv_change = Utils.castView(view, R.id.iv_change, "field 'iv_change'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back gets a click listener only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_layout = null;
    target.iv_change = null;

    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
