/*
 * Fills the two protected toolbar fields of a BaseMusicActivity from a view tree and clears them
 * in unbind.
 */
package com.melvino.bamb.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the toolbar views of BaseMusicActivity. Subclass bindings call this constructor first and
 * super.unbind() last.
 */
public class BaseMusicActivity_ViewBinding implements Unbinder {
  private BaseMusicActivity target;

  @UiThread
  public BaseMusicActivity_ViewBinding(BaseMusicActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMusicActivity_ViewBinding(BaseMusicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another view type, and puts the
    // quoted field name into that error.
    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    target.toolbar_right_music = Utils.findRequiredViewAsType(source, R.id.toolbar_right_music, "field 'toolbar_right_music'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMusicActivity target = this.target;
    // A second unbind throws rather than passing silently, because target is nulled right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // BaseActivity.onDestroy unregisters the music receiver before unbinding, so updatePlayBg does
    // not run against these nulled fields.
    target.toolbar_right = null;
    target.toolbar_right_music = null;
  }
}
