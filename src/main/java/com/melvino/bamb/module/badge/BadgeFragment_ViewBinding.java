/*
 * Binds BadgeFragment's three views from the fragment's root view, using ButterKnife lookups that
 * throw if an id is missing. unbind nulls those fields and throws if it is called a second time.
 */
package com.melvino.bamb.module.badge;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

public class BadgeFragment_ViewBinding implements Unbinder {
  private BadgeFragment target;

  public BadgeFragment_ViewBinding(BadgeFragment target, View source) {
    this.target = target;

    target.rv_bg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rv_bg'", RecyclerView.class);
    target.rv_badge = Utils.findRequiredViewAsType(source, R.id.rv_badge, "field 'rv_badge'", RecyclerView.class);
    target.fl_error = Utils.findRequiredViewAsType(source, R.id.fl_error, "field 'fl_error'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BadgeFragment target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_bg = null;
    target.rv_badge = null;
    target.fl_error = null;
  }
}
