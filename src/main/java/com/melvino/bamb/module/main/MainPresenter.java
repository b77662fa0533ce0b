/*
 * Carries out the main screen's network requests and passes each parsed result to the view. Each
 * method sends one GET or POST through OkGoUtils and parses the Results wrapper in the callback.
 * On success it hands the payload to a matching IMainView method; on failure most methods pass the
 * exception message to getError. The presenter keeps no state besides the view and the Activity,
 * which the dialog callbacks use.
 */
package com.melvino.bamb.module.main;

import android.app.Activity;

import com.melvino.bamb.R;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.CheckParentBean;
import com.melvino.bamb.model.ReportBean;
import com.melvino.bamb.model.StudentInfoBean;
import com.melvino.bamb.model.TalentRankBean;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A method can be called again while an earlier request is still pending; nothing here tracks or
 * cancels requests that are in flight.
 */
public class MainPresenter implements MainContract.IMainPresenter {

    private MainContract.IMainView iMainView;
    private Activity context;

    protected MainPresenter(MainContract.IMainView iMainView, Activity context) {
        this.iMainView = iMainView;
        this.context = context;
    }

    @Override
    public void checkParent() {
        // No query parameters are sent; the result is a parent-check formula and its answer.
        OkGoUtils.get(iMainView, GlobalConstants.CHECK_PARENT_URL, null, new GsonDialogCallback<Results<CheckParentBean>>(context, false, "") {
            @Override
            public void onSuccess(Response<Results<CheckParentBean>> response) {
                iMainView.checkParentBack(response.body().getData());
            }

            @Override
            public void onError(Response<Results<CheckParentBean>> response) {
                // Fall back to a fixed "3 multiply 3 = 9" check when the request fails
                CheckParentBean checkParentBean = new CheckParentBean();
                List<String> formula = new ArrayList<>();
                formula.add("3");
                formula.add("multiply");
                formula.add("3");
                checkParentBean.setFormula(formula);
                checkParentBean.setResult(9);
                iMainView.checkParentBack(checkParentBean);
            }
        });
    }

    @Override
    public void getStudentInfo() {
        // Passes the student info payload straight to the view, without checking it.
        OkGoUtils.get(iMainView, GlobalConstants.STUDENT_INFO_URL, null, new GsonDialogCallback<Results<StudentInfoBean>>(context, true, "") {
            @Override
            public void onSuccess(Response<Results<StudentInfoBean>> response) {
                iMainView.setStudentInfo(response.body().getData());
            }

            @Override
            public void onError(Response<Results<StudentInfoBean>> response) {
                super.onError(response);
                // The message comes from the exception on the failed response; getError is
                // inherited from BaseView.
                iMainView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getTalentRank(int page, int pageCount) {
        // For example, getTalentRank(2, 20) sends page=2 and page_size=20.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", pageCount);
        // Uses GsonCallback instead of GsonDialogCallback, so this request is made without the
        // dialog callback used elsewhere.
        OkGoUtils.get(iMainView, GlobalConstants.TALENT_RANK_URL, params, new GsonCallback<Results<TalentRankBean>>(context) {
            @Override
            public void onSuccess(Response<Results<TalentRankBean>> response) {
                // With a count of 0, a toast is shown and the view shows its empty view.
                if (response.body().getData() != null && response.body().getData().getCount() > 0) {
                    iMainView.setTalentRank(response.body().getData());
                } else {
                    ToastUtils.show(R.string.music_list_empty_tip_2);
                    iMainView.setEmpty();
                }
            }

            @Override
            public void onError(Response<Results<TalentRankBean>> response) {
                super.onError(response);
                iMainView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getReport(boolean isStudy) {
        // true fetches REPORT_STUDY_URL and false fetches REPORT_BARRIER_URL; both results reach
        // the view through the same setReport callback.
        String url = isStudy ? GlobalConstants.REPORT_STUDY_URL : GlobalConstants.REPORT_BARRIER_URL;
        OkGoUtils.get(iMainView, url, null, new GsonDialogCallback<Results<ReportBean>>(context, true, "") {
            @Override
            public void onSuccess(Response<Results<ReportBean>> response) {
                iMainView.setReport(response.body().getData());
            }

            @Override
            public void onError(Response<Results<ReportBean>> response) {
                // Unlike the other failure handlers, this one does not call super.onError before
                // reporting the message.
                iMainView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void changeGrade(int id) {
        HashMap<String, Object> params = new HashMap<>();
        // The grade id is sent in a POST body under the key id.
        params.put("id", id);
        OkGoUtils.post(iMainView, GlobalConstants.CHANGE_GRADE_URL, params, new GsonDialogCallback<Results<String>>(context, false, "") {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                // The server's message is shown as a toast before the view is told the grade
                // change succeeded. No onError is overridden here, so failures get only the
                // callback's default handling.
                ToastUtils.show(response.body().getMsg());
                iMainView.changeGradeSuccess();
            }
        });
    }
}
