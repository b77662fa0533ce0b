/*
 * Connects EPTFragment to its layout. The constructor finds each bound view in source by ID and
 * stores it in the fragment's public fields. It gives fl_video, fl_audio and iv_question a
 * debounced listener that forwards to the fragment's onClick. Those three views are also kept
 * here, so unbind can detach their listeners after the fragment's fields are cleared. Binding must
 * finish on the UI thread before initData reads any view, and unbind works only once.
 */
package com.melvino.bamb.module.pic_book.ept;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.melvino.bamb.R;
import com.melvino.bamb.views.MaxHeightScrollView2;

import pl.droidsonroids.gif.GifImageView;

public class EPTFragment_ViewBinding implements Unbinder {
  public EPTFragment target;

  /**
   * These references exist only so unbind can remove the click listeners; by then the fragment's
   * own fields are already null.
   */
  public View ivQuestionView;
  public View flVideoView;
  public View flAudioView;

  @UiThread
  public EPTFragment_ViewBinding(EPTFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the ID is missing from source or the
    // view has another type. A layout change therefore fails at bind time instead of leaving a
    // null field.
    target.rv_option = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rv_option'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A clickable view is found once, cast for the field, and then used as the listener target, so
    // the field and the click source are the same view.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'iv_question' and method 'onClick'");
    target.iv_question = Utils.castView(view, R.id.iv_question, "field 'iv_question'", ImageView.class);
    ivQuestionView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one. The AntiShake check in onClick adds a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    target.gif_audio = Utils.findRequiredViewAsType(source, R.id.gif_audio, "field 'gif_audio'", GifImageView.class);
    target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_video, "field 'fl_video' and method 'onClick'");
    target.fl_video = Utils.castView(view, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    flVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_audio, "field 'fl_audio' and method 'onClick'");
    target.fl_audio = Utils.castView(view, R.id.fl_audio, "field 'fl_audio'", LinearLayout.class);
    flAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.mJzvdStd, "field 'mJzvdStd'", JzvdStd.class);
    target.sl_pic = Utils.findRequiredViewAsType(source, R.id.sl_pic, "field 'sl_pic'", FrameLayout.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_title_num = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tv_title_num'", TextView.class);
    target.tv_title_content_num = Utils.findRequiredViewAsType(source, R.id.tv_title_content_num, "field 'tv_title_content_num'", TextView.class);
    target.sv_question = Utils.findRequiredViewAsType(source, R.id.sv_question, "field 'sv_question'", MaxHeightScrollView2.class);
    target.sv_title_content = Utils.findRequiredViewAsType(source, R.id.sv_title_content, "field 'sv_title_content'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPTFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code that reads them after unbind gets
    // null.
    target.rv_option = null;
    target.tv_title = null;
    target.iv_question = null;
    target.iv_audio = null;
    target.gif_audio = null;
    target.tv_audio = null;
    target.fl_video = null;
    target.fl_audio = null;
    target.mJzvdStd = null;
    target.sl_pic = null;
    target.tv_title_center = null;
    target.ll_title = null;
    target.tv_title_num = null;
    target.tv_title_content_num = null;
    target.sv_question = null;
    target.sv_title_content = null;

    // Listeners are removed through the kept view references; after this, the binding holds no
    // views.
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    flVideoView.setOnClickListener(null);
    flVideoView = null;
    flAudioView.setOnClickListener(null);
    flAudioView = null;
  }
}
