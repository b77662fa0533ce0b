/*
 * Shows the splash screen for about two seconds, then either reveals the first-run guide or
 * forwards to the main or login screen. A Handler message posted in initView repeats every second
 * and drives countNum, which on its second tick stops the loop and decides the destination from
 * saved preferences. isFirst, read at start, selects the guide. Otherwise the saved login flag,
 * token and student_info flag must all be present to reach the main screen. The guide's next
 * button leads to login.
 */
package com.melvino.bamb.module.splash;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.utils.DisplayUtil;
import com.melvino.bamb.utils.double_click.AntiShake;
import com.blankj.utilcode.util.SPUtils;

public class SplashActivity extends BaseActivity {


    @BindView(R.id.fl_splash)
    FrameLayout fl_splash;
    @BindView(R.id.tv_login_title)
    TextView tv_login_title;
    @BindView(R.id.iv_panda)
    ImageView iv_panda;
    @BindView(R.id.fl_guide)
    FrameLayout fl_guide;
    @BindView(R.id.tv_guide_title)
    TextView tv_guide_title;
    /**
     * Read once in initView; it stays true until LoginActivity stores false after a successful
     * login.
     */
    private boolean isFirst;

    /**
     * Counts one-second ticks; navigation happens when the count reaches 2.
     */
    int timeCount = 0;
    /**
     * Cleared on the deciding tick so handleMessage posts no further messages.
     */
    boolean continueCount = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void initView() {
        isFirst = SPUtils.getInstance().getBoolean("isFirst", true);
        // Starts the loop; the what value -1 is only a marker, as handleMessage never reads it.
        handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);


        Typeface typeFace = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv_login_title.setTypeface(typeFace);
        tv_guide_title.setText(getString(R.string.splash_tip_3, getString(R.string.app_name)));
        tv_guide_title.setTypeface(typeFace);


        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iv_panda.getLayoutParams();
        // Size scales with window height against a base of 375; a 750-pixel height gives 378 high
        // by 308 wide.
        params.height = DisplayUtil.getWindowHeight() * 189 / 375;
        params.width = DisplayUtil.getWindowHeight() * 154 / 375;
        iv_panda.setLayoutParams(params);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    /**
     * Built without a Looper argument, so it uses the looper of the thread constructing the
     * activity, and countNum runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            countNum();
            if (continueCount) {
                handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
            }
        }
    };

    private void countNum() {
        timeCount++;
        Log.e("timeCount", "timeCount == " + timeCount);
        // Trace: the message at 1 s sets the count to 1 and posts again; the one at 2 s sets it to
        // 2, so this branch runs and handleMessage posts nothing more.
        if (timeCount == 2) {
            continueCount = false;
            // Drops anything still queued so countNum cannot run a third time.
            handler.removeCallbacksAndMessages(null);
            if (isFirst) {
                // On first run this screen stays open with the guide in place of the splash panel;
                // leaving then happens only through tv_next.
                fl_splash.setVisibility(View.GONE);
                fl_guide.setVisibility(View.VISIBLE);
            } else {
                boolean isLogin = SPUtils.getInstance().getBoolean("isLogin", false);
                String token = SPUtils.getInstance().getString("token", "");
                boolean student = SPUtils.getInstance().getBoolean("student_info", false);
                // All three must hold, so a missing token or student profile leads to login even
                // when isLogin is true.
                if (isLogin && !TextUtils.isEmpty(token) && student) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                finish();
            }
        }
    }


    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {      //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_next:
                // The guide always leads to login, whatever login state is saved.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued ticks so countNum cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }


}
