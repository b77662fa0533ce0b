/*
 * Binds SignInDialogActivity's three view fields by id from a root view, and routes taps on the
 * commit image through a debouncing listener to onViewClicked. unbind nulls the fields and
 * detaches the listener, and may run only once.
 */
package com.melvino.bamb.module.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.views.FallingView;

public class SignInDialogActivity_ViewBinding implements Unbinder {
  private SignInDialogActivity target;

  private View view7f09012c;

  public SignInDialogActivity_ViewBinding(SignInDialogActivity target) {
    // The window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SignInDialogActivity_ViewBinding(final SignInDialogActivity target, View source) {
    this.target = target;

    View view;
    target.falling_view = Utils.findRequiredViewAsType(source, R.id.falling_view, "field 'falling_view'", FallingView.class);
    target.tv_flower_number = Utils.findRequiredViewAsType(source, R.id.tv_flower_number, "field 'tv_flower_number'", TextView.class);
    target.tv_sign_in_day = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'tv_sign_in_day'", TextView.class);
    // The commit image has no field, only a click handler, so it is looked up as a plain view and
    // never cast.
    view = Utils.findRequiredView(source, R.id.iv_dialog_commit, "method 'onViewClicked'");
    // Kept only so that unbind can detach the listener.
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignInDialogActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.falling_view = null;
    target.tv_flower_number = null;
    target.tv_sign_in_day = null;

    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
  }
}
