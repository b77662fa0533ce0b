/*
 * Connects ReadingAidActivity's fields and click handling to the views of an inflated layout, and
 * undoes that link later. The constructor looks up each view by id, casts it to the activity's
 * field type and stores it on the activity. Clickable views get a listener that forwards to the
 * single target.onClick, and each of those views is also kept in this object. unbind must run
 * exactly once after construction: it clears the activity fields, removes every listener and drops
 * its own references.
 */
package com.melvino.bamb.module.course.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.module.pageview.ClickViewDoHomework;
import com.melvino.bamb.R;
import com.skyfishjy.library.RippleBackground;
import com.wang.avi.AVLoadingIndicatorView;

import pl.droidsonroids.gif.GifImageView;

public class ReadingAidActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value means unbind has already run,
   * so a second call throws.
   */
  public ReadingAidActivity target;

  /**
   * Each viewX field holds a view that was given a click listener, so unbind can detach it later.
   * ll_error and iv_back can only be reached through these fields, because the activity
   * keeps no reference to them.
   */
  public View viewIvBook;

  public View viewLlCommit;

  public View viewIvPrePage;

  public View viewIvNextPage;

  public View viewLlError;

  public View viewRippleBackground;

  public View viewIvPlayMp3;

  public View viewGifPlayMp3;

  public View viewGifRepeatAfter;

  public View viewGifPlayRecord;

  public View viewTvPlayRecord;

  public View viewIvLeftArrow;

  @UiThread
  public ReadingAidActivity_ViewBinding(final ReadingAidActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_page_num = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
    // The lookup and the cast are separate steps because the untyped view is also needed for the
    // listener and for viewIvBook.
    view = Utils.findRequiredView(source, R.id.iv_book, "field 'iv_book' and method 'onClick'");
    target.iv_book = Utils.castView(view, R.id.iv_book, "field 'iv_book'", ClickViewDoHomework.class);
    viewIvBook = view;
    // Every listener forwards to the one target.onClick, which has to branch on v.getId(). Butter
    // Knife's DebouncingOnClickListener shares one enabled flag across all its instances, so a
    // second click on any bound view is dropped until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commit, "field 'll_commit' and method 'onClick'");
    target.ll_commit = Utils.castView(view, R.id.ll_commit, "field 'll_commit'", LinearLayout.class);
    viewLlCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre_page, "field 'iv_pre_page' and method 'onClick'");
    target.iv_pre_page = Utils.castView(view, R.id.iv_pre_page, "field 'iv_pre_page'", ImageView.class);
    viewIvPrePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_page, "field 'iv_next_page' and method 'onClick'");
    target.iv_next_page = Utils.castView(view, R.id.iv_next_page, "field 'iv_next_page'", ImageView.class);
    viewIvNextPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sv_book_content = Utils.findRequiredViewAsType(source, R.id.sv_book_content, "field 'sv_book_content'", ScrollView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_error, "field 'll_error' and method 'onClick'");
    // The type is checked, but the view is not stored on the activity.
    Utils.castView(view, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    viewLlError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The type is checked, but the view is not stored on the activity.
    Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rippleBackground, "field 'rippleBackground' and method 'onClick'");
    target.rippleBackground = Utils.castView(view, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
    viewRippleBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_mp3, "field 'iv_play_mp3' and method 'onClick'");
    target.iv_play_mp3 = Utils.castView(view, R.id.iv_play_mp3, "field 'iv_play_mp3'", ImageView.class);
    viewIvPlayMp3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_play_mp3, "field 'gif_play_mp3' and method 'onClick'");
    target.gif_play_mp3 = Utils.castView(view, R.id.gif_play_mp3, "field 'gif_play_mp3'", FrameLayout.class);
    viewGifPlayMp3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gif_repeat_after, "field 'gif_repeat_after' and method 'onClick'");
    target.gif_repeat_after = Utils.castView(view, R.id.gif_repeat_after, "field 'gif_repeat_after'", GifImageView.class);
    viewGifRepeatAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.gif_play_record, "field 'gif_play_record' and method 'onClick'");
    target.gif_play_record = Utils.castView(view, R.id.gif_play_record, "field 'gif_play_record'", FrameLayout.class);
    viewGifPlayRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_record_content = Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'tv_record_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_play_record, "field 'tv_play_record' and method 'onClick'");
    target.tv_play_record = Utils.castView(view, R.id.tv_play_record, "field 'tv_play_record'", TextView.class);
    viewTvPlayRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_dialog_score = Utils.findRequiredViewAsType(source, R.id.tv_dialog_score, "field 'tv_dialog_score'", TextView.class);
    target.tv_repeat_after = Utils.findRequiredViewAsType(source, R.id.tv_repeat_after, "field 'tv_repeat_after'", TextView.class);
    // iv_back is bound for clicks only and no activity field receives it. viewIvLeftArrow is
    // therefore its only reference, and unbind depends on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvLeftArrow = view;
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
    // target is read into a local and the field is nulled before anything is cleared. A repeat
    // call then fails at once with IllegalStateException instead of writing into an activity that
    // has already been released.
    ReadingAidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields means the activity no longer holds on to the view tree if the
    // activity object outlives its layout.
    target.tvTitle = null;
    target.tv_page_num = null;
    target.iv_book = null;
    target.ll_commit = null;
    target.iv_pre_page = null;
    target.iv_next_page = null;
    target.sv_book_content = null;
    target.ll_empty = null;
    target.rippleBackground = null;
    target.iv_play_mp3 = null;
    target.gif_play_mp3 = null;
    target.gif_repeat_after = null;
    target.loading_view = null;
    target.gif_play_record = null;
    target.tv_record_content = null;
    target.tv_play_record = null;
    target.tv_dialog_score = null;
    target.tv_repeat_after = null;

    // Each listener captured target, so leaving the listeners in place would keep the activity
    // reachable from its views. Exactly the twelve views that received listeners in the
    // constructor are cleared here.
    viewIvBook.setOnClickListener(null);
    viewIvBook = null;
    viewLlCommit.setOnClickListener(null);
    viewLlCommit = null;
    viewIvPrePage.setOnClickListener(null);
    viewIvPrePage = null;
    viewIvNextPage.setOnClickListener(null);
    viewIvNextPage = null;
    viewLlError.setOnClickListener(null);
    viewLlError = null;
    viewRippleBackground.setOnClickListener(null);
    viewRippleBackground = null;
    viewIvPlayMp3.setOnClickListener(null);
    viewIvPlayMp3 = null;
    viewGifPlayMp3.setOnClickListener(null);
    viewGifPlayMp3 = null;
    viewGifRepeatAfter.setOnClickListener(null);
    viewGifRepeatAfter = null;
    viewGifPlayRecord.setOnClickListener(null);
    viewGifPlayRecord = null;
    viewTvPlayRecord.setOnClickListener(null);
    viewTvPlayRecord = null;
    viewIvLeftArrow.setOnClickListener(null);
    viewIvLeftArrow = null;
  }
}
