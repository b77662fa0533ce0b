/*
 * Shows a class screen whose title comes from the launching intent's class_name extra, drawn in a
 * bundled font. Of its three buttons, back finishes the screen and the other two open TaskActivity
 * and TaskRankActivity. The generated ViewBinding wires the clicks, and AntiShake drops repeated
 * taps before any action runs.
 */
package com.melvino.bamb.module.myclass;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseMusicActivity;
import com.melvino.bamb.utils.double_click.AntiShake;

public class MyClassActivity extends BaseMusicActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        super.initView();
        // If the extra is absent this is null, and the TextView then shows empty text.
        String class_name = getIntent().getStringExtra("class_name");
        tvTitle.setText(class_name);
        // The application context is used to load the font resource, and the font is then applied
        // to the title.
        Typeface typeface = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tvTitle.setTypeface(typeface);
    }

    @OnClick({R.id.iv_back, R.id.iv_class_task, R.id.iv_class_task_rank})
    public void onViewClicked(View view) {
        // AntiShake checks by view id and returns true for a repeated tap, so that click is
        // ignored.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        Intent intent;
        switch (view.getId()) {
            // Each branch handles one of the three ids listed in @OnClick; default covers any
            // other id.
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_class_task:
                intent = new Intent(this, TaskActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_class_task_rank:
                intent = new Intent(this, TaskRankActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
