/*
 * Wires PicRankingDialogActivity's views from a root view. It finds sl_pull and rv_ranking by id,
 * assigns them to the activity's fields and routes iv_finish clicks to onClick. unbind reverses
 * this once and throws if it is called again.
 */
package com.melvino.bamb.module.pic_book.read_pic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

public class PicRankingDialogActivity_ViewBinding implements Unbinder {
  private PicRankingDialogActivity target;

  private View view7f090136;

  @UiThread
  public PicRankingDialogActivity_ViewBinding(PicRankingDialogActivity target) {
    // When only the activity is given, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicRankingDialogActivity_ViewBinding(final PicRankingDialogActivity target, View source) {
    this.target = target;

    View view;
    target.sl_pull = Utils.findRequiredViewAsType(source, R.id.sl_pull, "field 'sl_pull'", SwipeRefreshLayout.class);
    target.rv_ranking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'rv_ranking'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    // Kept so that unbind can remove the click listener later.
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicRankingDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sl_pull = null;
    target.rv_ranking = null;

    view7f090136.setOnClickListener(null);
    view7f090136 = null;
  }
}
