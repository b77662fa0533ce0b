/*
 * Full-screen sign-in reward dialog. It shows the login_days and flower_num extras from the intent
 * and starts a falling-object animation built from four colours and four drawables. It plays sound
 * 3 when the music stream volume is above zero. Back is ignored, so only the commit image closes
 * the dialog: it stops the falling views, pauses all sounds and finishes with RESULT_OK.
 * onNewIntent refreshes the text and adds falling objects again for the new extras.
 */
package com.melvino.bamb.module.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.play.soundpool.SoundPoolEngine;
import com.melvino.bamb.utils.AudioManagerUtils;
import com.melvino.bamb.views.FallingView;

public class SignInDialogActivity extends BaseActivity {

    @BindView(R.id.falling_view)
    FallingView falling_view;
    @BindView(R.id.tv_flower_number)
    TextView tv_flower_number;
    @BindView(R.id.tv_sign_in_day)
    TextView tv_sign_in_day;

    @Override
    protected void init() {
        super.init();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Both extras default to 0 when absent. tv_flower_number displays login_days, and the
        // sign_in_day format string receives flower_num.
        int login_days = getIntent().getIntExtra("login_days", 0);
        int get_flower = getIntent().getIntExtra("flower_num", 0);
        tv_flower_number.setText(String.valueOf(login_days));
        tv_sign_in_day.setText(getString(R.string.sign_in_day, get_flower));
    }

    @Override
    protected void initView() {
        falling_view.addColor(getColor(R.color.yellow_ff9c00), getColor(R.color.yellow_e89d4d), getColor(R.color.blue_2ba9eb), getColor(R.color.blue_b1e8ff));
        falling_view.addDrawable(getDrawable(R.mipmap.icon_1), getDrawable(R.mipmap.icon_2), getDrawable(R.mipmap.icon_3), getDrawable(R.mipmap.icon_4));
        falling_view.addFallObject(5);

        // The sound is skipped when the music stream is muted, that is, at volume 0.
        if (AudioManagerUtils.getInstance().getStreamVolume_Music() > 0) {
            SoundPoolEngine.getInstance().play(3);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_today_start_app;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Empty override with no super call, so back does nothing and the dialog stays up until the
     * commit image is tapped.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick(R.id.iv_dialog_commit)
    public void onViewClicked() {
        //回收下落的view
        falling_view.setCancelAnimal(true);
        // Pauses the sign-in sound if it is still playing, so it does not carry on after the
        // dialog closes.
        SoundPoolEngine.getInstance().pauseAll();
        // The caller gets RESULT_OK with no data intent.
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        int login_days = intent.getIntExtra("login_days", 0);
        int get_flower = intent.getIntExtra("flower_num", 0);
        tv_flower_number.setText(String.valueOf(login_days));
        tv_sign_in_day.setText(getString(R.string.sign_in_day, get_flower));

        falling_view.addColor(getColor(R.color.yellow_ff9c00), getColor(R.color.yellow_e89d4d), getColor(R.color.blue_2ba9eb), getColor(R.color.blue_b1e8ff));
        falling_view.addDrawable(getDrawable(R.mipmap.icon_1), getDrawable(R.mipmap.icon_2), getDrawable(R.mipmap.icon_3), getDrawable(R.mipmap.icon_4));
        falling_view.addFallObject(5);
    }
}
