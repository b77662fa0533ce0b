/*
 * Lets the user switch the isPreview flag in the RoomNuberAndNick preferences, which
 * ClassroomActivity checks before applying its device-testing setting, and colors the off and on
 * labels to match. initData loads the stored value into the checkbox, and the listener writes
 * every later change back.
 */
package com.melvino.bamb.module.classroom;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.blankj.utilcode.util.SPUtils;
import com.zalnotra.R;

public class ClassroomSettingActivity extends BaseActivity{
    @BindView(R.id.tv_close)
    public TextView tv_close;
    @BindView(R.id.tv_open)
    public TextView tv_open;
    @BindView(R.id.setting_equipment_cb)
    public CheckBox setting_equipment_cb;

    @OnClick({R.id.setting_back})
    public void onClick(View view) {
        // Returns early whenever AntiShake.check reports the tap should be ignored.
        if(AntiShake.check(view)) return;
        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
        }

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        setting_equipment_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each change is saved at once, so even unchecking leaves the key present, and
                // ClassroomActivity then skips its device-testing call.
                SPUtils.getInstance("RoomNuberAndNick").put("isPreview", b);
                // Checked highlights tv_open with the theme color, while unchecked greys out
                // tv_open and gives tv_close the normal setting color.
                if(b){
                    tv_close.setTextColor(getColor(R.color.setting_text_color));
                    tv_open.setTextColor(getColor(R.color.theme_500));
                }else{
                    tv_close.setTextColor(getColor(R.color.tk_color_bg_cccccc));
                    tv_open.setTextColor(getColor(R.color.setting_text_color));
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getBoolean returns false when the key is absent, so the box starts unchecked until a
        // value has been stored.
        setting_equipment_cb.setChecked(SPUtils.getInstance("RoomNuberAndNick").getBoolean("isPreview"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classroom_setting;
    }
}
