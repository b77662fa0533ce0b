/*
 * Connects LockActivity's view fields to its layout. The constructor finds each required view by
 * id under the source view, casts it to the field's type and assigns it. It also routes the
 * previous, play and next views to LockActivity.onClick through debouncing listeners. unbind
 * reverses all of this, nulling every field and listener, and works only once.
 */
package com.melvino.bamb.module.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.views.SlidingFinishLayout;

public class LockActivity_ViewBinding implements Unbinder {
  private LockActivity target;

  private View view7f0901b2;

  private View view7f0901b3;

  private View view7f0901b1;

  public LockActivity_ViewBinding(LockActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LockActivity_ViewBinding(final LockActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.lock_time, "field 'mTime'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.lock_date, "field 'mDate'", TextView.class);
    target.mMusicName = Utils.findRequiredViewAsType(source, R.id.lock_music_name, "field 'mMusicName'", TextView.class);
    target.mLrc = Utils.findRequiredViewAsType(source, R.id.lock_music_lrc, "field 'mLrc'", TextView.class);
    // The play view is both a field and a click target, so it is found once, cast for the field
    // and kept in view7f0901b2 so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.lock_music_play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.lock_music_play, "field 'play'", ImageView.class);
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.lock_root, "field 'mView'", SlidingFinishLayout.class);
    target.sv_lrc = Utils.findRequiredViewAsType(source, R.id.sv_lrc, "field 'sv_lrc'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.lock_music_pre, "method 'onClick'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lock_music_next, "method 'onClick'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LockActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mDate = null;
    target.mMusicName = null;
    target.mLrc = null;
    target.play = null;
    target.iv_pic = null;
    target.iv_bg = null;
    target.mView = null;
    target.sv_lrc = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer reach the activity.
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
  }
}
