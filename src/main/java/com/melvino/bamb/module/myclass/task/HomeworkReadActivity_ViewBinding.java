/*
 * Binds a HomeworkReadActivity to views in its layout. The constructor finds each required view by
 * resource id, casts it into the activity's matching field and, for clickable views, installs a
 * debouncing listener that forwards the click to the activity's one onClick(View). Those clickable
 * views are also kept in this object's own fields so unbind() can detach their listeners later.
 * unbind() may run once after construction; a second call throws IllegalStateException, and
 * afterwards every view field it set on the activity is null.
 */
package com.melvino.bamb.module.myclass.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.module.pageview.ClickViewDoHomework;
import com.skyfishjy.library.RippleBackground;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements Unbinder so the owner can release every binding through one unbind() call, normally
 * when the activity is torn down.
 */
public class HomeworkReadActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the "still bound" flag: non-null from construction until the first unbind(),
   * which sets it to null.
   */
  private HomeworkReadActivity target;

  /**
   * Clickable views kept only so unbind() can remove their listeners; ivBackView has no
   * counterpart field on the activity, so this is its only reference.
   */
  private View llCommitView;
  private View ivPrePageView;
  private View ivNextPageView;
  private View llErrorView;
  private View rippleBackgroundView;
  private View ivPlayMp3View;
  private View gifPlayMp3View;
  private View gifRepeatAfterView;
  private View gifPlayRecordView;
  private View tvPlayRecordView;
  private View ivBackView;

  /**
   * Searches the whole window under the decor view, so the layout must already be set on the
   * activity; a required id that is not found makes the lookup throw instead of leaving a null
   * field.
   */
  public HomeworkReadActivity_ViewBinding(HomeworkReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding order follows the lookups below. A lookup that fails throws partway through, leaving
   * earlier fields assigned and later ones unset.
   */
  public HomeworkReadActivity_ViewBinding(final HomeworkReadActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: first holds the raw lookup, then is stored in its own field
    // and given a listener.
    View view;
    target.tv_page_num = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
    target.iv_book = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'iv_book'", ClickViewDoHomework.class);
    // Find and cast are separate steps here because the untyped View is also kept for unbind();
    // castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'll_commit' and method 'onClick'");
    target.ll_commit = Utils.castView(view, R.id.ll_commit, "field 'll_commit'", LinearLayout.class);
    llCommitView = view;
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still pending, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method, so the activity must tell sources apart
        // from p0, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre_page, "field 'iv_pre_page' and method 'onClick'");
    target.iv_pre_page = Utils.castView(view, R.id.iv_pre_page, "field 'iv_pre_page'", ImageView.class);
    ivPrePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_page, "field 'iv_next_page' and method 'onClick'");
    target.iv_next_page = Utils.castView(view, R.id.iv_next_page, "field 'iv_next_page'", ImageView.class);
    ivNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra reference here.
    target.sv_book_content = Utils.findRequiredViewAsType(source, R.id.sv_book_content, "field 'sv_book_content'", ScrollView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_error, "field 'll_error' and method 'onClick'");
    target.ll_error = Utils.castView(view, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    llErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_book = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rippleBackground, "field 'rippleBackground' and method 'onClick'");
    target.rippleBackground = Utils.castView(view, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
    rippleBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_mp3, "field 'iv_play_mp3' and method 'onClick'");
    target.iv_play_mp3 = Utils.castView(view, R.id.iv_play_mp3, "field 'iv_play_mp3'", ImageView.class);
    ivPlayMp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_play_mp3, "field 'gif_play_mp3' and method 'onClick'");
    target.gif_play_mp3 = Utils.castView(view, R.id.gif_play_mp3, "field 'gif_play_mp3'", GifImageView.class);
    gifPlayMp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_repeat_after, "field 'gif_repeat_after' and method 'onClick'");
    target.gif_repeat_after = Utils.castView(view, R.id.gif_repeat_after, "field 'gif_repeat_after'", GifImageView.class);
    gifRepeatAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_play_record, "field 'gif_play_record' and method 'onClick'");
    target.gif_play_record = Utils.castView(view, R.id.gif_play_record, "field 'gif_play_record'", GifImageView.class);
    gifPlayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_record_content = Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'tv_record_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_play_record, "field 'tv_play_record' and method 'onClick'");
    target.tv_play_record = Utils.castView(view, R.id.tv_play_record, "field 'tv_play_record'", TextView.class);
    tvPlayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_dialog_score = Utils.findRequiredViewAsType(source, R.id.tv_dialog_score, "field 'tv_dialog_score'", TextView.class);
    target.tv_repeat_after = Utils.findRequiredViewAsType(source, R.id.tv_repeat_after, "field 'tv_repeat_after'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Bound for its click only: nothing is assigned to the activity, which must not expect a
    // back-button field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches listeners, so neither side keeps
   * references to the other's views.
   */
  @Override
  public void unbind() {
    HomeworkReadActivity target = this.target;
    // Reads the field into a local before nulling it, so a repeated call fails fast instead of
    // writing to a missing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned by the constructor are reset; the activity's code must null-check them
    // if it can run after unbind().
    target.tv_page_num = null;
    target.iv_book = null;
    target.ll_commit = null;
    target.iv_pre_page = null;
    target.iv_next_page = null;
    target.sv_book_content = null;
    target.ll_empty = null;
    target.ll_error = null;
    target.ll_book = null;
    target.rippleBackground = null;
    target.iv_play_mp3 = null;
    target.gif_play_mp3 = null;
    target.gif_repeat_after = null;
    target.gif_play_record = null;
    target.tv_record_content = null;
    target.tv_play_record = null;
    target.tv_dialog_score = null;
    target.tv_repeat_after = null;
    target.tv_title = null;

    // Each anonymous listener captures the target activity, so leaving it attached would keep the
    // activity reachable through the view.
    llCommitView.setOnClickListener(null);
    llCommitView = null;
    ivPrePageView.setOnClickListener(null);
    ivPrePageView = null;
    ivNextPageView.setOnClickListener(null);
    ivNextPageView = null;
    llErrorView.setOnClickListener(null);
    llErrorView = null;
    rippleBackgroundView.setOnClickListener(null);
    rippleBackgroundView = null;
    ivPlayMp3View.setOnClickListener(null);
    ivPlayMp3View = null;
    gifPlayMp3View.setOnClickListener(null);
    gifPlayMp3View = null;
    gifRepeatAfterView.setOnClickListener(null);
    gifRepeatAfterView = null;
    gifPlayRecordView.setOnClickListener(null);
    gifPlayRecordView = null;
    tvPlayRecordView.setOnClickListener(null);
    tvPlayRecordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
