/*
 * Binds ScoreDialogActivity's view fields by id from a root view, and routes commit-button clicks
 * through a debouncing listener to onClick. unbind reverses this by nulling every field and
 * detaching the listener; it may run only once per binding.
 */
package com.melvino.bamb.module.comment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

import pl.droidsonroids.gif.GifImageView;

public class ScoreDialogActivity_ViewBinding implements Unbinder {
  private ScoreDialogActivity target;

  private View view7f090068;

  public ScoreDialogActivity_ViewBinding(ScoreDialogActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreDialogActivity_ViewBinding(final ScoreDialogActivity target, View source) {
    this.target = target;

    View view;
    target.iv_star_2 = Utils.findRequiredViewAsType(source, R.id.iv_star_2, "field 'iv_star_2'", ImageView.class);
    target.iv_star_1 = Utils.findRequiredViewAsType(source, R.id.iv_star_1, "field 'iv_star_1'", ImageView.class);
    target.iv_star_3 = Utils.findRequiredViewAsType(source, R.id.iv_star_3, "field 'iv_star_3'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_dialog_score = Utils.findRequiredViewAsType(source, R.id.tv_dialog_score, "field 'tv_dialog_score'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.gif_panda = Utils.findRequiredViewAsType(source, R.id.gif_panda, "field 'gif_panda'", GifImageView.class);
    // The button is looked up once and then cast, so the field and the click listener share the
    // same view instance.
    view = Utils.findRequiredView(source, R.id.btn_dialog_score_commit, "field 'btn_dialog_score_commit' and method 'onClick'");
    target.btn_dialog_score_commit = Utils.castView(view, R.id.btn_dialog_score_commit, "field 'btn_dialog_score_commit'", Button.class);
    // Kept so that unbind can remove the listener after the target's fields have been nulled.
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_dialog_light = Utils.findRequiredViewAsType(source, R.id.iv_dialog_light, "field 'iv_dialog_light'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScoreDialogActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_star_2 = null;
    target.iv_star_1 = null;
    target.iv_star_3 = null;
    target.tv_1 = null;
    target.tv_dialog_score = null;
    target.tv_2 = null;
    target.fl_content = null;
    target.gif_panda = null;
    target.btn_dialog_score_commit = null;
    target.iv_dialog_light = null;

    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
