/*
 * Binds SplashActivity's five view fields by id and sends taps on tv_next to
 * SplashActivity.onClick through a debouncing listener. unbind reverses this and may run only
 * once.
 */
package com.melvino.bamb.module.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvNextView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches from the window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type.
    target.fl_splash = Utils.findRequiredViewAsType(source, R.id.fl_splash, "field 'fl_splash'", FrameLayout.class);
    target.tv_login_title = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tv_login_title'", TextView.class);
    target.iv_panda = Utils.findRequiredViewAsType(source, R.id.iv_panda, "field 'iv_panda'", ImageView.class);
    target.fl_guide = Utils.findRequiredViewAsType(source, R.id.fl_guide, "field 'fl_guide'", FrameLayout.class);
    target.tv_guide_title = Utils.findRequiredViewAsType(source, R.id.tv_guide_title, "field 'tv_guide_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    // Stored so unbind can remove its listener.
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_splash = null;
    target.tv_login_title = null;
    target.iv_panda = null;
    target.fl_guide = null;
    target.tv_guide_title = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
