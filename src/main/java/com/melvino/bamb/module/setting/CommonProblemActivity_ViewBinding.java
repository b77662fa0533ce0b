/*
 * Binds CommonProblemActivity's question list for ButterKnife. It looks up the RecyclerView by id
 * on bind, and clears that field on unbind before the base unbind runs.
 */
package com.melvino.bamb.module.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseToolBarActivity_ViewBinding;

public class CommonProblemActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private CommonProblemActivity target;

  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonProblemActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;

    super.unbind();
  }
}
