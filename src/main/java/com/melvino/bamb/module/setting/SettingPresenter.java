/*
 * Sends the settings requests through OkGoUtils and reports the results back to the view. The
 * question list goes to setQuestionList. A password change or a feedback submission shows the
 * server message as a toast and then calls callBack. Each request builds its own form map and a
 * GsonDialogCallback tied to the stored activity.
 */
package com.melvino.bamb.module.setting;

import android.app.Activity;

import com.melvino.bamb.R;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.CommentProblemBean;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class SettingPresenter implements SettingContract.ISettingPresenter {
    private SettingContract.ISettingView iSettingView;
    private Activity activity;

    public SettingPresenter(Activity activity, SettingContract.ISettingView iSettingView) {
        this.activity = activity;
        this.iSettingView = iSettingView;
    }

    @Override
    public void getQuestionList() {
        // Sends no parameters. The callback gets true as its second argument here and false in
        // both posts, with an empty message text.
        OkGoUtils.get(iSettingView, GlobalConstants.QUESTIONS_URL, null,new GsonDialogCallback<Results<List<CommentProblemBean>>>(activity,true,"") {
            @Override
            public void onSuccess(Response<Results<List<CommentProblemBean>>> response) {
                iSettingView.setQuestionList(response.body().getData());
            }
            @Override
            public void onError(Response<Results<List<CommentProblemBean>>> response) {
                // Passes the failed response's exception message to the view's getError; only this
                // request overrides onError.
                iSettingView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void changePass(String old_password, String password, String repassword) {
        // The form keys are sent exactly as named here, with each value passed through unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("old_password", old_password);
        map.put("password", password);
        map.put("repassword", repassword);
        OkGoUtils.post(iSettingView, GlobalConstants.CHANGE_PASS, map, new GsonDialogCallback<Results<String>>(activity,false,activity.getString(R.string.loading)) {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                // Shows the server's message before telling the view the request finished.
                ToastUtils.show(response.body().getMsg());
                iSettingView.callBack();
            }
        });
    }

    @Override
    public void commitFeedback(String content, String mobile, String feedback_img) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("mobile", mobile);
        // feedback_img is sent as a plain string field alongside the text and the contact number.
        map.put("feedback_img", feedback_img);
        OkGoUtils.post(iSettingView, GlobalConstants.FEEDBACK_URL, map, new GsonDialogCallback<Results<String>>(activity,false,"") {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                ToastUtils.show(response.body().getMsg());
                iSettingView.callBack();
            }
        });
    }
}
