/*
 * Sends the login, student registration and push token requests for the splash module and reports
 * the results to an ISplashView. Login saves the token, user id and login flag in SPUtils, then
 * chains into postUmengToken, which calls the view's loginCallBack whether or not the token upload
 * succeeds. The activity supplies the loading dialog and its text, and the view object is also
 * passed to OkGoUtils.post.
 */
package com.melvino.bamb.module.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.melvino.bamb.R;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.LoginBean;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SplashPresenter implements SplashContract.ISplashPresenter {


    private Activity activity;

    private SplashContract.ISplashView view;

    public SplashPresenter(Activity activity, SplashContract.ISplashView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void login(String username, String password, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("type", type);
        // GsonDialogCallback parses the reply as Results wrapping a LoginBean; the activity and
        // loading string configure its dialog.
        OkGoUtils.post(view, GlobalConstants.LOGIN_URL, params, new GsonDialogCallback<Results<LoginBean>>(activity, false, activity.getString(R.string.loading)) {
            @Override
            public void onSuccess(Response<Results<LoginBean>> response) {
                LoginBean loginBean = response.body().getData();
                // SplashActivity checks these values on the next launch: isLogin true and a
                // non-empty token, together with student_info.
                SPUtils.getInstance().put("token", loginBean.getToken());
                SPUtils.getInstance().put("user_id", loginBean.getUser_id());
                SPUtils.getInstance().put("isLogin", true);
                Log.i("content_encode", "token saved");
                // loginCallBack is not called here; postUmengToken ends in it on each path, so
                // navigation waits until the device token upload is done or skipped.
                postUmengToken(loginBean);
            }

            @Override
            public void onError(Response<Results<LoginBean>> response) {
                super.onError(response);
                // The exception message is shown as a toast, and no view callback runs, so the
                // login screen stays open.
                ToastUtils.show(response.getException().getMessage());
            }
        });
    }

    @Override
    public void writeChildMsg(String name, String birthday, int gender) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("birthday", birthday);
        params.put("gender", gender);
        OkGoUtils.post(view, GlobalConstants.STUDENT_REGIST, params, new GsonDialogCallback<Results<String>>(activity, false, activity.getString(R.string.loading)) {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                ToastUtils.show(response.body().getMsg());
                // The server's message is shown before the view is told that registration
                // finished.
                view.writeChildMsgCallBack();
            }
        });
    }

    @Override
    public void postUmengToken(LoginBean loginBean) {
        String deviceToken = SPUtils.getInstance().getString("deviceToken");
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_token", deviceToken);
        // With no saved device token the upload is skipped and login completes at once.
        if (TextUtils.isEmpty(deviceToken)) {
            view.loginCallBack(loginBean);
        } else {
            OkGoUtils.post(view, GlobalConstants.POST_UMENG_TOKEN, params, new GsonDialogCallback<Results<String>>(activity, false, activity.getString(R.string.loading)) {
                @Override
                public void onSuccess(Response<Results<String>> response) {
                    view.loginCallBack(loginBean);
                }

                @Override
                public void onError(Response<Results<String>> response) {
                    // An upload failure still completes login, so a push token problem does not
                    // keep the user out.
                    view.loginCallBack(loginBean);
                }
            });
        }
    }
}
