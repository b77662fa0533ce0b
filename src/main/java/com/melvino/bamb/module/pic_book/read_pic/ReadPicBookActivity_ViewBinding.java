/*
 * Binds ReadPicBookActivity's fields to views found under a root view, and routes clicks on seven
 * of them to the activity's single onClick. Each lookup is required, so a layout lacking one of
 * these ids fails at bind time rather than leaving a null field. A view that is both a field and a
 * click target is fetched once, cast to the field's type and kept in its own private View field;
 * the back button gets a listener but no field. unbind clears the target first, then nulls every
 * field and detaches all seven listeners.
 */
package com.melvino.bamb.module.pic_book.read_pic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.views.flipview.FlipView;
import com.skyfishjy.library.RippleBackground;

import me.itangqi.waveloadingview.WaveLoadingView;

import pl.droidsonroids.gif.GifImageView;

public class ReadPicBookActivity_ViewBinding implements Unbinder {
  private ReadPicBookActivity target;

  private View view7f090159;

  private View view7f0900fa;

  private View view7f0900fd;

  private View view7f090160;

  private View view7f090136;

  private View view7f0901fb;

  private View view7f09011a;

  @UiThread
  public ReadPicBookActivity_ViewBinding(ReadPicBookActivity target) {
    // When only the activity is given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadPicBookActivity_ViewBinding(final ReadPicBookActivity target, View source) {
    this.target = target;

    View view;
    // A plain lookup cast to the field's type; no listener is attached to views bound this way.
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    // The description string goes into the error message if the view is missing, naming both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.iv_play_recode, "field 'iv_play_recode' and method 'onClick'");
    // The view found just above is cast for the field, so the field and the listener share one
    // instance.
    target.iv_play_recode = Utils.castView(view, R.id.iv_play_recode, "field 'iv_play_recode'", ImageView.class);
    // Kept so that unbind can detach this listener.
    view7f090159 = view;
    // All seven listeners forward the tapped view to the same onClick, so that method receives the
    // view to tell the buttons apart. DebouncingOnClickListener drops a click that comes right
    // after another, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_play_recode, "field 'gif_play_recode' and method 'onClick'");
    target.gif_play_recode = Utils.castView(view, R.id.gif_play_recode, "field 'gif_play_recode'", GifImageView.class);
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_repeat_after, "field 'gif_repeat_after' and method 'onClick'");
    target.gif_repeat_after = Utils.castView(view, R.id.gif_repeat_after, "field 'gif_repeat_after'", GifImageView.class);
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_book_content = Utils.findRequiredViewAsType(source, R.id.tv_book_content, "field 'tv_book_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_repeat_after, "field 'iv_repeat_after' and method 'onClick'");
    target.iv_repeat_after = Utils.castView(view, R.id.iv_repeat_after, "field 'iv_repeat_after'", ImageView.class);
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_repeat_after = Utils.findRequiredViewAsType(source, R.id.tv_repeat_after, "field 'tv_repeat_after'", TextView.class);
    target.ll_play_recode = Utils.findRequiredViewAsType(source, R.id.ll_play_recode, "field 'll_play_recode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onClick'");
    target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_repeat_after = Utils.findRequiredViewAsType(source, R.id.ll_repeat_after, "field 'll_repeat_after'", LinearLayout.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tv_page_music_num = Utils.findRequiredViewAsType(source, R.id.tv_page_music_num, "field 'tv_page_music_num'", TextView.class);
    target.rl_flip_1 = Utils.findRequiredViewAsType(source, R.id.rl_flip_1, "field 'rl_flip_1'", RelativeLayout.class);
    target.rl_flip_2 = Utils.findRequiredViewAsType(source, R.id.rl_flip_2, "field 'rl_flip_2'", RelativeLayout.class);
    target.flip_view_1 = Utils.findRequiredViewAsType(source, R.id.flip_view_1, "field 'flip_view_1'", FlipView.class);
    target.iv_flip_1 = Utils.findRequiredViewAsType(source, R.id.iv_flip_1, "field 'iv_flip_1'", ImageView.class);
    target.iv_flip_2 = Utils.findRequiredViewAsType(source, R.id.iv_flip_2, "field 'iv_flip_2'", ImageView.class);
    target.flip_view_2 = Utils.findRequiredViewAsType(source, R.id.flip_view_2, "field 'flip_view_2'", FlipView.class);
    // rippleBackground is also a click target, typed to the library's RippleBackground.
    view = Utils.findRequiredView(source, R.id.rippleBackground, "field 'rippleBackground' and method 'onClick'");
    target.rippleBackground = Utils.castView(view, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.waveLoadingView = Utils.findRequiredViewAsType(source, R.id.waveLoadingView, "field 'waveLoadingView'", WaveLoadingView.class);
    // iv_back is looked up only to receive clicks; the activity has no field for it, so unbind
    // only detaches its listener.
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
  @CallSuper
  public void unbind() {
    // Clears this.target before anything else, so a repeat call hits the check and throws instead
    // of running twice.
    ReadPicBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds references to its views.
    target.tv_score = null;
    target.iv_play_recode = null;
    target.gif_play_recode = null;
    target.gif_repeat_after = null;
    target.tv_book_content = null;
    target.iv_repeat_after = null;
    target.tv_repeat_after = null;
    target.ll_play_recode = null;
    target.iv_finish = null;
    target.ll_repeat_after = null;
    target.ll_score = null;
    target.rl_content = null;
    target.tv_page_music_num = null;
    target.rl_flip_1 = null;
    target.rl_flip_2 = null;
    target.flip_view_1 = null;
    target.iv_flip_1 = null;
    target.iv_flip_2 = null;
    target.flip_view_2 = null;
    target.rippleBackground = null;
    target.waveLoadingView = null;

    // Removes each listener, which holds the activity through its captured target, before dropping
    // the stored view.
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
  }
}
