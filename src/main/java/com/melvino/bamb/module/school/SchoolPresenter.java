/*
 * Fetches school data for an ISchoolView. Each getter issues one GET through OkGoUtils to a fixed
 * GlobalConstants URL with no parameters. Its callback hands the parsed data to the matching view
 * setter, or the exception message to getError. The view and Activity given to the constructor are
 * kept for the presenter's lifetime and used by every callback.
 */
package com.melvino.bamb.module.school;

import android.app.Activity;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.ContactUsBean;
import com.melvino.bamb.model.HighLightsBean;
import com.melvino.bamb.model.QNUploadToken;
import com.lzy.okgo.model.Response;

import java.util.List;

class SchoolPresenter implements SchoolContract.ISchoolPresenter {

    private SchoolContract.ISchoolView iSchoolView;
    private Activity activity;

    public SchoolPresenter(SchoolContract.ISchoolView iSchoolView, Activity activity) {
        this.iSchoolView = iSchoolView;
        this.activity = activity;
    }

    @Override
    public void getSchoolIntroduction() {
        // The activity goes to the Gson callback; on success the introduction text is read from
        // the parsed result's data object.
        OkGoUtils.get(iSchoolView, GlobalConstants.SCHOOL_INTRODUCTION_URL, null, new GsonCallback<Results<QNUploadToken>>(activity) {

            @Override
            public void onSuccess(Response<Results<QNUploadToken>> response) {
                iSchoolView.setSchoolIntroduction(response.body().getData().getIntroduction());
            }

            @Override
            public void onError(Response<Results<QNUploadToken>> response) {
                iSchoolView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getSplendidMoment() {
        OkGoUtils.get(iSchoolView, GlobalConstants.SCHOOL_HIGHLIGHTS_URL, null, new GsonCallback<Results<List<HighLightsBean>>>(activity) {

            @Override
            public void onSuccess(Response<Results<List<HighLightsBean>>> response) {
                iSchoolView.setHighLights(response.body().getData());
            }

            @Override
            public void onError(Response<Results<List<HighLightsBean>>> response) {
                // Runs the base callback's error handling first, then passes the exception message
                // to the view.
                super.onError(response);
                iSchoolView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getContactUs() {
        // Uses the dialog variant of the Gson callback, built with the activity, true and an empty
        // string; the list reaches setContactUs as parsed.
        OkGoUtils.get(iSchoolView, GlobalConstants.SCHOOL_CONTACT_US, null, new GsonDialogCallback<Results<List<ContactUsBean>>>(activity, true, "") {

            @Override
            public void onSuccess(Response<Results<List<ContactUsBean>>> response) {
                iSchoolView.setContactUs(response.body().getData());
            }

            @Override
            public void onError(Response<Results<List<ContactUsBean>>> response) {
                super.onError(response);
                iSchoolView.getError(response.getException().getMessage());
            }
        });
    }
}
