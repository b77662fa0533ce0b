/*
 * Connects SelectPicActivity's annotated fields and click handler to its layout. The constructor
 * looks up each id in the source view, storing ten views into the activity's fields. It also gives
 * six clickable views listeners that all forward to onViewClicked, and keeps those six here so
 * unbind can detach them. unbind undoes this work once and then hands over to the base binding.
 */
package com.melvino.bamb.module.pic_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseMusicActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class SelectPicActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
  /**
   * Set by the constructor and cleared first in unbind, which uses it to detect a second call.
   */
  private SelectPicActivity target;

  /**
   * Click targets kept only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewIvWordPreview;

  private View viewIvRead;

  private View viewIvExercise;

  private View viewIvRanking;

  public SelectPicActivity_ViewBinding(SelectPicActivity target) {
    // Binds against the whole window, so ids are found anywhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPicActivity_ViewBinding(final SelectPicActivity target, View source) {
    // The base binding runs first, binding the parent class's views before this class's.
    super(target, source);
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // shows up at bind time instead of as a later null.
    target.tv_pic_name = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tv_pic_name'", TextView.class);
    target.iv_book = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'iv_book'", ImageView.class);
    target.riv_book = Utils.findRequiredViewAsType(source, R.id.riv_book, "field 'riv_book'", RoundedImageView.class);
    target.iv_note = Utils.findRequiredViewAsType(source, R.id.iv_note, "field 'iv_note'", ImageView.class);
    target.iv_paper_plane = Utils.findRequiredViewAsType(source, R.id.iv_paper_plane, "field 'iv_paper_plane'", ImageView.class);
    target.iv_pen = Utils.findRequiredViewAsType(source, R.id.iv_pen, "field 'iv_pen'", ImageView.class);
    target.tv_read_nem = Utils.findRequiredViewAsType(source, R.id.tv_read_nem, "field 'tv_read_nem'", TextView.class);
    target.iv_word_finish = Utils.findRequiredViewAsType(source, R.id.iv_word_finish, "field 'iv_word_finish'", ImageView.class);
    target.iv_read_finish = Utils.findRequiredViewAsType(source, R.id.iv_read_finish, "field 'iv_read_finish'", ImageView.class);
    target.iv_exercise_finish = Utils.findRequiredViewAsType(source, R.id.iv_exercise_finish, "field 'iv_exercise_finish'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Debouncing drops repeat taps that arrive before the first one is handled, so a quick double
    // tap on Read does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_word_preview, "method 'onViewClicked'");
    viewIvWordPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_read, "method 'onViewClicked'");
    viewIvRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exercise, "method 'onViewClicked'");
    viewIvExercise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ranking, "method 'onViewClicked'");
    viewIvRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPicActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pic_name = null;
    target.iv_book = null;
    target.riv_book = null;
    target.iv_note = null;
    target.iv_paper_plane = null;
    target.iv_pen = null;
    target.tv_read_nem = null;
    target.iv_word_finish = null;
    target.iv_read_finish = null;
    target.iv_exercise_finish = null;

    // Removing the listeners drops their references to the activity, which the views would
    // otherwise keep alive.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvWordPreview.setOnClickListener(null);
    viewIvWordPreview = null;
    viewIvRead.setOnClickListener(null);
    viewIvRead = null;
    viewIvExercise.setOnClickListener(null);
    viewIvExercise = null;
    viewIvRanking.setOnClickListener(null);
    viewIvRanking = null;

    // Base views are released last, mirroring the order of the constructor.
    super.unbind();
  }
}
