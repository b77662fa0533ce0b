/*
 * Binds PlaybackActivity's loading overlay, its image and text, the title, the swipe-refresh
 * layout and the recording list from the root view into the activity's fields. It also routes taps
 * on the back view to the activity's onClick through a debouncing listener. The constructor must
 * run before the activity uses those fields. unbind nulls target first, so a second call throws
 * IllegalStateException, and then it clears each field and removes the back listener.
 */
package com.melvino.bamb.module.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

public class PlaybackActivity_ViewBinding implements Unbinder {
  public PlaybackActivity target;

  /**
   * Holds the back view only so unbind can detach its click listener, since the activity keeps no
   * field for it.
   */
  public View backView;

  @UiThread
  public PlaybackActivity_ViewBinding(final PlaybackActivity target, View source) {
    this.target = target;

    View view;
    target.re_loading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 're_loading'", RelativeLayout.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'loadingImageView'", ImageView.class);
    target.tv_load = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tv_load'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sl_pull = Utils.findRequiredViewAsType(source, R.id.sl_pull, "field 'sl_pull'", SwipeRefreshLayout.class);
    target.rv_playback_video = Utils.findRequiredViewAsType(source, R.id.rv_playback_video, "field 'rv_playback_video'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    // Taps on back pass two filters: this debouncing listener, then the ClickUtils.isFastClick
    // check at the top of the activity's onClick.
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
    PlaybackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_loading = null;
    target.loadingImageView = null;
    target.tv_load = null;
    target.tv_title = null;
    target.sl_pull = null;
    target.rv_playback_video = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
