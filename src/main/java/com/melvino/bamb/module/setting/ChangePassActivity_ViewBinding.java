/*
 * Binds ChangePassActivity's three password fields from the layout, and forwards clicks on the
 * edit button to onClick through a debouncing listener. unbind clears the activity's fields,
 * detaches the button listener and then runs the base unbind.
 */
package com.melvino.bamb.module.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseToolBarActivity_ViewBinding;

public class ChangePassActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private ChangePassActivity target;

  /**
   * Kept so unbind can detach the edit button's listener.
   */
  private View view7f090069;

  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // Binds against the window's decor view, the root of the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etOldPass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'etOldPass'", EditText.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'etNewPass'", EditText.class);
    target.etNewPassAgain = Utils.findRequiredViewAsType(source, R.id.et_new_pass_again, "field 'etNewPassAgain'", EditText.class);
    // The edit button gets only a click binding; no field holds it.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    // Fails on a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPass = null;
    target.etNewPass = null;
    target.etNewPassAgain = null;

    view7f090069.setOnClickListener(null);
    view7f090069 = null;

    super.unbind();
  }
}
