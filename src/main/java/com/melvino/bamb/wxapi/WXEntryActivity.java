/*
 * Receives WeChat's callbacks for this app and turns them into screen changes. A login answer
 * starts up to two server requests through WXEntryPresenter, whose results come back to this
 * activity's view methods, and the activity stays open until one of those methods finishes it.
 * Every other answer, and any intent the WeChat API cannot read, closes it at once.
 */
package com.melvino.bamb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melvino.bamb.app.App;
import com.melvino.bamb.model.LoginBean;
import com.melvino.bamb.model.ThirdLoginBean;
import com.melvino.bamb.model.event.EventShareBean;
import com.melvino.bamb.module.main.MainActivity;
import com.melvino.bamb.module.splash.LoginActivity;
import com.melvino.bamb.module.splash.WriteStudentInfoActivity;
import com.melvino.bamb.utils.UmHelper;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers here. A login answer (SendAuth) is authorized with the server: a bound account
 * logs in, an unbound one goes to BindLoginActivity with its third_id. A share answer is posted as
 * EventShareBean. The screen has no layout and closes once the answer is handled.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, WXEntryContract.IWXEntryView {

    private WXEntryPresenter entryPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made before handleIntent, since handleIntent calls onReq or onResp
        // right away and onResp may use it.
        entryPresenter = new WXEntryPresenter(this, this);
        if (!App.mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the latest delivery when the activity is reused instead of
        // recreated.
        setIntent(intent);
        if (!App.mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat get no handling; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // 登录授权，用户拒绝或取消时直接关闭
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // No finish here: the authorize request runs behind a loading dialog, and
                    // authorizeSuccess or thirdFail decides what follows.
                    entryPresenter.thirdAuthorize(((SendAuth.Resp) baseResp).code);
                } else {
                    finish();
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // 分享结果
                EventBus.getDefault().post(new EventShareBean(baseResp.errCode == BaseResp.ErrCode.ERR_OK));
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void authorizeSuccess(ThirdLoginBean thirdLoginBean) {
        if (thirdLoginBean.isIs_bind()) {
            // Bound: a second request logs in with the third_id, and the screen stays open until
            // thirdLoginSuccess or thirdFail.
            entryPresenter.postThirdLogin(thirdLoginBean.getThird_id());
        } else {
            // 没有绑定，先绑定手机号
            Intent intent = new Intent(this, BindLoginActivity.class);
            intent.putExtra("third_id", thirdLoginBean.getThird_id());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void thirdLoginSuccess(LoginBean loginBean) {
        // The same as a login from BindLoginActivity.
        SPUtils.getInstance().put("isFirst", false);
        SPUtils.getInstance().put("grade_id", loginBean.getGrade_id());
        UmHelper.getInstance().umengAddTags();
        UmHelper.getInstance().umengGetTags();
        // The presenter has already stored token, user_id and isLogin. A mark of 1 opens the main
        // screen and closes the login screen behind it; 0 asks for the student's details first;
        // any other value opens nothing, and the screen still closes.
        int info_mark = loginBean.getInfo_mark();
        if (info_mark == 1) {
            SPUtils.getInstance().put("student_info", true);
            App.finishActivity(LoginActivity.class);
            startActivity(new Intent(this, MainActivity.class));
        } else if (info_mark == 0) {
            SPUtils.getInstance().put("student_info", false);
            startActivity(new Intent(this, WriteStudentInfoActivity.class));
        }
        finish();
    }

    @Override
    public void bindSuccess() {

    }

    @Override
    public void thirdFail(String fail) {
        // The presenter has already shown the error as a toast, so every failed step closes the
        // screen the same way.
        finish();
    }
}
