/*
 * Screen shown after a third-party authorization that either logs the user straight in or first
 * asks for a phone number and SMS code to bind the account. It acts as the view for
 * WXEntryPresenter: authorizeSuccess and bindSuccess both lead to postThirdLogin,
 * thirdLoginSuccess stores preferences and routes onward, and thirdFail resets or closes the form.
 * third_id is shared state: it is read from the intent, replaced on authorization, and sent with
 * both the bind and login requests.
 */
package com.melvino.bamb.wxapi;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvino.bamb.R;
import com.melvino.bamb.app.App;
import com.melvino.bamb.base.BaseActivity;
import com.melvino.bamb.model.LoginBean;
import com.melvino.bamb.model.ThirdLoginBean;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.module.splash.LoginActivity;
import com.melvino.bamb.module.splash.WriteStudentInfoActivity;
import com.melvino.bamb.utils.StatusBarUtil;
import com.melvino.bamb.utils.UmHelper;
import com.melvino.bamb.views.CountDownButton;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;

public class BindLoginActivity extends BaseActivity implements WXEntryContract.IWXEntryView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_bind)
    LinearLayout ll_bind;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.bt_getcode)
    CountDownButton bt_getcode;

    private WXEntryPresenter entryPresenter;
    /**
     * Identifier of the third-party account; 0 if the launching intent carried none.
     */
    private int third_id;


    @Override
    protected void initView() {
        StatusBarUtil.showBar(getWindow(), true);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        third_id = getIntent().getIntExtra("third_id", 0);
        Typeface fontType = ResourcesCompat.getFont(App.mContext, R.font.hkhbw12);
        tv_title.setTypeface(fontType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Passes this activity as the presenter's view, which is how the callbacks below are
        // reached.
        entryPresenter = new WXEntryPresenter(this, this);
    }

    @Override
    public void authorizeSuccess(ThirdLoginBean islogin) {
        // Overwrites any id from the intent, so later bind and login calls use the authorized
        // account.
        third_id = islogin.getThird_id();
        Log.i("login_wx", "授权成功，是否绑定：" + islogin.isIs_bind());
        if (islogin.isIs_bind()) {
            //islogin = true，登录
            entryPresenter.postThirdLogin(third_id);
        } else {
            Log.i("login_wx", "没有绑定，先绑");
            // Unbound accounts reveal the phone form instead of logging in.
            ll_bind.setVisibility(View.VISIBLE);
            tv_title.setText(R.string.bind_phone);
        }
    }

    @Override
    public void thirdLoginSuccess(LoginBean islogin) {
        //第一次设置成false
        SPUtils.getInstance().put("isFirst", false);
        SPUtils.getInstance().put("grade_id", islogin.getGrade_id());
        UmHelper.getInstance().umengAddTags();
        UmHelper.getInstance().umengGetTags();
        // Only 1 and 0 start a screen; any other value just finishes this activity.
        int isStudentInfo = islogin.getInfo_mark();
        if (isStudentInfo == 1) {
            //完善了信息进入MainA
            SPUtils.getInstance().put("student_info", true);
            // Asks App to finish LoginActivity before opening the main screen.
            App.finishActivity(LoginActivity.class);
            startActivity(new Intent(this, MainActivity.class));
        } else if (isStudentInfo == 0) {
            //没有完善信息
            SPUtils.getInstance().put("student_info", false);
            startActivity(new Intent(this, WriteStudentInfoActivity.class));
        }
        finish();
    }

    @Override
    public void bindSuccess() {
        ToastUtils.show(R.string.third_login_bind);
        // Logs in with the same third_id that was just bound.
        entryPresenter.postThirdLogin(third_id);
    }

    @Override
    public void thirdFail(String fail) {
        // A 'verify' failure clears the typed code and halts the resend countdown; 'third_login'
        // closes the screen; other values are ignored.
        if ("verify".equals(fail)) {
            et_code.setText("");
            if (bt_getcode.isCountDown()) {
                bt_getcode.stopCountDown();
            }
        } else if ("third_login".equals(fail)) {
            finish();
        }
    }

    @OnClick(value = {R.id.iv_back, R.id.btn_bind, R.id.bt_getcode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_bind:
                // Checks run in order: empty phone, empty code, then phone format, so only the
                // first problem is shown.
                if (et_num.getText().toString().isEmpty()) {
                    ToastUtils.show(R.string.toast_phone_empty);
                } else if (et_code.getText().toString().isEmpty()) {
                    ToastUtils.show(R.string.toast_code_empty);
                } else if (!RegexUtils.isMobileExact(et_num.getText().toString())) {
                    ToastUtils.show(R.string.toast_phone_isMobileExact);
                } else {
                    entryPresenter.bindPhone(et_num.getText().toString(), et_code.getText().toString(), third_id);
                }
                break;
            case R.id.bt_getcode:
                if (TextUtils.isEmpty(et_num.getText().toString())) {
                    ToastUtils.show(R.string.toast_phone_empty);
                } else if (!RegexUtils.isMobileExact(et_num.getText().toString())) {
                    ToastUtils.show(R.string.toast_phone_isMobileExact);
                } else {
                    // The countdown starts before the request is sent; a 'verify' failure in
                    // thirdFail stops it again.
                    bt_getcode.startCountDown();
                    entryPresenter.sendVerify(et_num.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling the superclass.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bt_getcode is null once the view binding's unbind has run; a running countdown is
        // stopped when the screen goes away.
        if (bt_getcode != null) {
            if (bt_getcode.isCountDown()) {
                bt_getcode.stopCountDown();
            }
        }
    }
}
