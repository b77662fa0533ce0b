/*
 * Binds FeedbackActivity's views and click handlers through ButterKnife helpers, then undoes that
 * work in unbind. The constructor looks up each required view under source and stores the typed
 * ones in the activity's fields. It routes clicks on the error-upload text, the picture frame and
 * the confirm text to the activity's single onViewClicked method. The three clickable views are
 * also kept here so unbind can detach their listeners. unbind may run only once: a second call
 * throws.
 */
package com.melvino.bamb.module.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseToolBarActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private FeedbackActivity target;

  private View tvErrorUploadView;

  private View flPicView;

  private View tvConfirmView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so every id below is searched for in the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPostPic = Utils.findRequiredViewAsType(source, R.id.tv_post_pic, "field 'tvPostPic'", TextView.class);
    // This view is both a field and a click target, so it is fetched untyped first and cast
    // afterwards, letting one lookup serve both.
    view = Utils.findRequiredView(source, R.id.tv_error_upload, "field 'tv_error_upload' and method 'onViewClicked'");
    target.tv_error_upload = Utils.castView(view, R.id.tv_error_upload, "field 'tv_error_upload'", TextView.class);
    tvErrorUploadView = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.update_seek_progress = Utils.findRequiredViewAsType(source, R.id.update_seek_progress, "field 'update_seek_progress'", SeekBar.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // The picture frame has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.fl_pic, "method 'onViewClicked'");
    flPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener views already set
    // to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivPic = null;
    target.tvPostPic = null;
    target.tv_error_upload = null;
    target.update_seek_progress = null;
    target.etContact = null;

    tvErrorUploadView.setOnClickListener(null);
    tvErrorUploadView = null;
    flPicView.setOnClickListener(null);
    flPicView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // Base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
