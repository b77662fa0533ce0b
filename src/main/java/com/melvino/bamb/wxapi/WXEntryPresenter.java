/*
 * Turns each step of the third-party login into a form POST through OkGoUtils, with a loading
 * dialog over the activity while it runs. Successful answers go to the view: the authorize data,
 * the login once stored, a bind notice; sending a verification code only toasts the server's
 * message. Every failure runs the callback's own error handling, toasts the exception's message
 * and calls thirdFail with the step's name, so the view needs no other error method.
 */
package com.melvino.bamb.wxapi;

import android.app.Activity;

import com.melvino.bamb.R;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.LoginBean;
import com.melvino.bamb.model.ThirdLoginBean;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Sends the third-party login requests. A login stores token, user_id and isLogin the same way
 * as the password login does.
 */
public class WXEntryPresenter implements WXEntryContract.IWXEntryPresenter {

    /**
     * Used for the dialog and the loading text; results go to the view instead.
     */
    private Activity activity;
    private WXEntryContract.IWXEntryView view;

    public WXEntryPresenter(Activity activity, WXEntryContract.IWXEntryView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void thirdAuthorize(String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        // Here "code" is the one-time code WeChat returned, not an SMS code.
        OkGoUtils.post(view, GlobalConstants.THIRD_AUTHORIZE_URL, params, new GsonDialogCallback<Results<ThirdLoginBean>>(activity, false, activity.getString(R.string.loading)) {
            @Override
            public void onSuccess(Response<Results<ThirdLoginBean>> response) {
                // The ThirdLoginBean is passed on as is; the view chooses between logging in and
                // binding by its bind flag.
                view.authorizeSuccess(response.body().getData());
            }

            @Override
            public void onError(Response<Results<ThirdLoginBean>> response) {
                super.onError(response);
                ToastUtils.show(response.getException().getMessage());
                view.thirdFail("authorize");
            }
        });
    }

    @Override
    public void postThirdLogin(int third_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("third_id", third_id);
        OkGoUtils.post(view, GlobalConstants.THIRD_LOGIN_URL, params, new GsonDialogCallback<Results<LoginBean>>(activity, false, activity.getString(R.string.loading)) {
            @Override
            public void onSuccess(Response<Results<LoginBean>> response) {
                LoginBean loginBean = response.body().getData();
                // Stored before the view is told, so the screens it opens already find a logged-in
                // user.
                SPUtils.getInstance().put("token", loginBean.getToken());
                SPUtils.getInstance().put("user_id", loginBean.getUser_id());
                SPUtils.getInstance().put("isLogin", true);
                view.thirdLoginSuccess(loginBean);
            }

            @Override
            public void onError(Response<Results<LoginBean>> response) {
                super.onError(response);
                ToastUtils.show(response.getException().getMessage());
                view.thirdFail("third_login");
            }
        });
    }

    @Override
    public void sendVerify(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        OkGoUtils.post(view, GlobalConstants.THIRD_SEND_VERIFY_URL, params, new GsonDialogCallback<Results<String>>(activity, false, activity.getString(R.string.loading)) {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                // The view is not called on success; only the server's message is shown.
                ToastUtils.show(response.body().getMsg());
            }

            @Override
            public void onError(Response<Results<String>> response) {
                super.onError(response);
                ToastUtils.show(response.getException().getMessage());
                view.thirdFail("verify");
            }
        });
    }

    @Override
    public void bindPhone(String phone, String code, int third_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        // This is the SMS code from sendVerify, checked together with the phone number for this
        // third_id.
        params.put("code", code);
        params.put("third_id", third_id);
        OkGoUtils.post(view, GlobalConstants.BIND_PHONE_URL, params, new GsonDialogCallback<Results<String>>(activity, false, activity.getString(R.string.loading)) {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                // The answer's data is not read; success alone is reported.
                view.bindSuccess();
            }

            @Override
            public void onError(Response<Results<String>> response) {
                // The callback's own error handling runs first, then the toast, then the view
                // hears "bind" as the failed step.
                super.onError(response);
                ToastUtils.show(response.getException().getMessage());
                view.thirdFail("bind");
            }
        });
    }
}
