/*
 * Binds ClassroomVideoActivity's player view from the root view into mJzvdStd. unbind clears that
 * field, and because it nulls target on the first call, a second call throws
 * IllegalStateException.
 */
package com.melvino.bamb.module.classroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvino.bamb.R;
import com.melvino.bamb.views.MyVideoViewClassroom;

public class ClassroomVideoActivity_ViewBinding implements Unbinder {
  public ClassroomVideoActivity target;

  @UiThread
  public ClassroomVideoActivity_ViewBinding(ClassroomVideoActivity target, View source) {
    this.target = target;

    target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvd_std, "field 'mJzvdStd'", MyVideoViewClassroom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassroomVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJzvdStd = null;
  }
}
