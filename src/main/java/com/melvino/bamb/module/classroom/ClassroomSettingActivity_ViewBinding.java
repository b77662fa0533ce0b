/*
 * Binds the views of ClassroomSettingActivity from a root view. The constructor looks up the
 * checkbox and the two text views by id and stores them in the activity's fields. It also makes
 * the back button forward taps to the activity's onClick through a debouncing listener.
 * unbind reverses this once, nulling the fields and removing the listener.
 */
package com.melvino.bamb.module.classroom;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvino.bamb.R;

public class ClassroomSettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected.
   */
  public ClassroomSettingActivity target;

  public View settingEquipmentView;

  @UiThread
  public ClassroomSettingActivity_ViewBinding(final ClassroomSettingActivity target, View source) {
    this.target = target;

    View view;
    target.setting_equipment_cb = Utils.findRequiredViewAsType(source, R.id.setting_equipment_cb, "field 'setting_equipment_cb'", CheckBox.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onClick'");
    // Kept here because the activity has no field for this button, and unbind needs the view to
    // detach its click listener.
    settingEquipmentView = view;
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
    ClassroomSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_equipment_cb = null;
    target.tv_close = null;
    target.tv_open = null;

    settingEquipmentView.setOnClickListener(null);
    settingEquipmentView = null;
  }
}
