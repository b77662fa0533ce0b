/*
 * Binds SettingActivity's grid and routes taps on the common-problem row and the toolbar's right
 * item to the activity's onClick. It keeps those two views so unbind can detach their listeners.
 * unbind clears the grid field and both listeners, then the base bindings; a second call throws.
 */
package com.melvino.bamb.module.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseToolBarActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private SettingActivity target;

  private View llCommonProblemView;

  private View toolbarRightView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches for every id from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rv_table = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rv_table'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_common_problem, "method 'onClick'");
    llCommonProblemView = view;
    // The debounced listener filters quick repeats before the activity's own AntiShake check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the cleared flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_table = null;

    llCommonProblemView.setOnClickListener(null);
    llCommonProblemView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;

    super.unbind();
  }
}
