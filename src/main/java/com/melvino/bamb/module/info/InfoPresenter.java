/*
 * Connects the student info screen to the server. One GET loads the profile into the view, and two
 * POSTs to the same edit endpoint send either changed text fields or a new head image URL. Results
 * come back only through IInfoView callbacks, and exitSuccess and exitError carry no detail, so
 * the view must itself remember which edit is pending.
 */
package com.melvino.bamb.module.info;

import android.app.Activity;
import android.text.TextUtils;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.StudentInfoBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class InfoPresenter implements InfoContract.IInfoPresenter {

    /**
     * Receives every result; the Activity hosts the request's loading dialog.
     */
    private InfoContract.IInfoView iInfoView;
    private Activity context;

    protected InfoPresenter(InfoContract.IInfoView iInfoView, Activity activity) {
        this.iInfoView = iInfoView;
        this.context = activity;
    }

    @Override
    public void getStudentInfo() {

        // Sent with no parameters; the body's data, possibly null, goes to setStudentInfo, which
        // ignores null.
        OkGoUtils.get(iInfoView, GlobalConstants.STUDENT_INFO_URL, null,
                new GsonDialogCallback<Results<StudentInfoBean>>(context, true, "") {
                    @Override
                    public void onSuccess(Response<Results<StudentInfoBean>> response) {
                        iInfoView.setStudentInfo(response.body().getData());
                    }

                    @Override
                    public void onError(Response<Results<StudentInfoBean>> response) {
                        super.onError(response);
                        // After the base callback handles the error, the exception message goes to
                        // getError so the view can fall back to the data it already has.
                        iInfoView.getError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void exitStudentInfo(String name, String birth, int gender) {
        // Only the given fields are sent: gender only when positive, name and birthday only when
        // non-empty. For example, exitStudentInfo(null, null, 2) posts just {gender=2}.
        HashMap<String, Object> map = new HashMap<>();
        if (gender > 0) {
            map.put("gender", gender);
        }
        if (!TextUtils.isEmpty(name) && name != null) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(birth) && birth != null) {
            map.put("birthday", birth);
        }

        OkGoUtils.post(iInfoView, GlobalConstants.EXIT_STUDENT_INFO_URL, map,
                new GsonDialogCallback<Results<String>>(context, false, "") {
                    @Override
                    public void onSuccess(Response<Results<String>> response) {
                        iInfoView.exitSuccess();
                    }

                    @Override
                    public void onError(Response<Results<String>> response) {
                        super.onError(response);
                        iInfoView.exitError();
                    }
                });
    }

    @Override
    public void exitStudentInfo_icon(String icon) {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the plain GsonCallback; the Activity shows its own loading dialog around image
        // uploads.
        map.put("head_img", icon);
        OkGoUtils.post(iInfoView, GlobalConstants.EXIT_STUDENT_INFO_URL, map,
                new GsonCallback<Results<String>>(context) {
                    @Override
                    public void onSuccess(Response<Results<String>> response) {
                        iInfoView.exitSuccess();
                    }

                    @Override
                    public void onError(Response<Results<String>> response) {
                        super.onError(response);
                        iInfoView.exitError();
                    }
                });
    }
}
