/*
 * Each method builds a parameter map, sends one GET or POST through OkGoUtils and answers through
 * an anonymous GsonDialogCallback that calls back into iHomeworkView. The three loads send only
 * the work id and hand the unwrapped data to a setter on the view. The submit methods post one
 * answer, page records, a word result, the whole task, a share or the time spent, and most of them
 * report success through a view callback that carries no data. Nothing is kept between calls
 * besides the view and activity given to the constructor, so the methods do not depend on each
 * other's state.
 */
package com.melvino.bamb.module.myclass.task;

import android.app.Activity;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Convert;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.DoHomeWorkBean;
import com.melvino.bamb.model.HomeworkExerciseBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.model.SavePageOptionBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.melvino.bamb.model.WordPreviewListBean;
import com.melvino.bamb.utils.DateUtil;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Loads a homework (read, word preview or exercise) and sends its answers page by page, then the
 * whole task. A failed load goes to getError; a failed submit is only shown as a toast, so the
 * screen stays where it is and the user can confirm again.
 */
public class HomeworkPresenter implements HomeworkContract.IHomeworkPresenter {

    /**
     * Every callback reports to this view, and each request also passes it to OkGoUtils as its
     * first argument.
     */
    private HomeworkContract.IHomeworkView iHomeworkView;
    /**
     * Handed to every GsonDialogCallback this presenter creates.
     */
    private Activity activity;

    public HomeworkPresenter(HomeworkContract.IHomeworkView iHomeworkView, Activity activity) {
        this.iHomeworkView = iHomeworkView;
        this.activity = activity;
    }

    /**
     * GET of the task's details with "id" = workID. The body is a Results wrapper, and only its
     * getData() reaches setHomeworkInfo.
     */
    @Override
    public void getHomeworkInfo(int workID) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", workID);
        OkGoUtils.get(iHomeworkView, GlobalConstants.TASK_INFO_URL, paramsMap, new GsonDialogCallback<Results<DoHomeWorkBean>>(activity, true, "") {
            @Override
            public void onSuccess(Response<Results<DoHomeWorkBean>> response) {
                iHomeworkView.setHomeworkInfo(response.body().getData());
            }

            @Override
            public void onError(Response<Results<DoHomeWorkBean>> response) {
                // super.onError runs first, keeping the base callback's own handling. Then the
                // view gets only the exception's message text through getError.
                super.onError(response);
                iHomeworkView.getError(response.getException().getMessage());
            }
        });
    }

    /**
     * Same flow as getHomeworkInfo against the exercise endpoint. The HomeworkExerciseBean goes to
     * setHomeworkExerciseInfo, and a failure takes the same getError path.
     */
    @Override
    public void getHomeworkExercise(int workID) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", workID);
        OkGoUtils.get(iHomeworkView, GlobalConstants.TASK_EXERCISE_INFO_URL, paramsMap, new GsonDialogCallback<Results<HomeworkExerciseBean>>(activity, true, "") {
            @Override
            public void onSuccess(Response<Results<HomeworkExerciseBean>> response) {
                iHomeworkView.setHomeworkExerciseInfo(response.body().getData());
            }

            @Override
            public void onError(Response<Results<HomeworkExerciseBean>> response) {
                super.onError(response);
                iHomeworkView.getError(response.getException().getMessage());
            }
        });
    }

    /**
     * Same flow for the word-preview list, which is handed to setHomeworkWordViewInfo.
     */
    @Override
    public void getHomeworkWord(int workID) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", workID);
        OkGoUtils.get(iHomeworkView, GlobalConstants.TASK_WORD_PRESENTER_INFO_URL, paramsMap, new GsonDialogCallback<Results<WordPreviewListBean>>(activity, true, "") {
            @Override
            public void onSuccess(Response<Results<WordPreviewListBean>> response) {
                iHomeworkView.setHomeworkWordViewInfo(response.body().getData());
            }

            @Override
            public void onError(Response<Results<WordPreviewListBean>> response) {
                super.onError(response);
                iHomeworkView.getError(response.getException().getMessage());
            }
        });
    }

    /**
     * Sends one exercise answer as a POST: the bean's question id and chosen option id. The
     * response data is not read; success only calls submitTaskItemResult, and the view decides
     * what comes next.
     */
    @Override
    public void submitTasExercise(SavePageOptionBean savePageOptionBean) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("question_id", savePageOptionBean.getQuestion_id());
        paramsMap.put("option_id", savePageOptionBean.getOption_id());
        OkGoUtils.post(iHomeworkView, GlobalConstants.SUBMIT_TASK_EXERCISE_URL, paramsMap, new GsonDialogCallback<Results<String>>(activity, false, "正在提交") {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                iHomeworkView.submitTaskItemResult();
            }

            @Override
            public void onError(Response<Results<String>> response) {
                super.onError(response);
                ToastUtils.show(response.getException().getMessage());
            }
        });
    }

    /**
     * Posts only the work id to finish the whole task. Of the submit replies, this is the only one
     * whose data reaches the view, as a SubmitTaskResultBean through submitTaskResult.
     */
    @Override
    public void submitTask(int workID) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", workID);
        OkGoUtils.post(iHomeworkView, GlobalConstants.SUBMIT_TASK_URL, paramsMap, new GsonDialogCallback<Results<SubmitTaskResultBean>>(activity, false, "正在提交") {
            @Override
            public void onSuccess(Response<Results<SubmitTaskResultBean>> response) {
                iHomeworkView.submitTaskResult(response.body().getData());
            }

            @Override
            public void onError(Response<Results<SubmitTaskResultBean>> response) {
                super.onError(response);
                ToastUtils.show(response.getException().getMessage());
            }
        });
    }

    /**
     * Posts the work id to the share endpoint. Success carries no data and only calls
     * shareToTaskShowSuccess; failure only shows a toast.
     */
    @Override
    public void shareToTaskShow(int workID) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", workID);
        OkGoUtils.post(iHomeworkView, GlobalConstants.SHARE_TO_TASK_SHOW_URL, paramsMap, new GsonDialogCallback<Results<String>>(activity, false, "") {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                iHomeworkView.shareToTaskShowSuccess();
            }

            @Override
            public void onError(Response<Results<String>> response) {
                super.onError(response);
                ToastUtils.show(response.getException().getMessage());
            }
        });
    }

    /**
     * start_time is null when the homework never arrived: there is no time to record, so the view
     * goes on at once. A failed record does not hold the screen either (leaving or submitting
     * still goes on); only the toast shows it.
     */
    @Override
    public void recordUseTime(int workID, Date start_time) {
        if (start_time == null) {
            iHomeworkView.recordUseTime();
            return;
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", workID);
        // Only the start moment is sent, formatted by DateUtil with DATE_YMD_HMS; no end time or
        // duration goes with it.
        paramsMap.put("start_time", DateUtil.getTime(start_time, DateUtil.DATE_YMD_HMS));
        OkGoUtils.post(iHomeworkView, GlobalConstants.RECORD_USER_TIME_URL, paramsMap, new GsonDialogCallback<Results<String>>(activity, false, "") {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                iHomeworkView.recordUseTime();
            }

            @Override
            public void onError(Response<Results<String>> response) {
                super.onError(response);
                ToastUtils.show(response.getException().getMessage());
                // The view's recordUseTime is reached on success, on failure and on a null
                // start_time, so whatever waits on it goes on whatever this request does.
                iHomeworkView.recordUseTime();
            }
        });
    }

    /**
     * workID is the id of the page; the records of its items go as one JSON list in "list".
     */
    @Override
    public void submitTaskReadItem(int workID, HashMap<Integer, SaveClickLearnBean> clickLearnBeanHashMap) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", workID);
        // Only the map's values are sent, so the Integer keys never reach the server. The values
        // come in HashMap iteration order, which HashMap does not tie to key order.
        paramsMap.put("list", Convert.toJson(new ArrayList<>(clickLearnBeanHashMap.values())));
        OkGoUtils.post(iHomeworkView, GlobalConstants.SUBMIT_TASK_READ_ITEM_URL, paramsMap, new GsonDialogCallback<Results<String>>(activity, false, "正在提交") {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                iHomeworkView.submitTaskItemResult();
            }

            @Override
            public void onError(Response<Results<String>> response) {
                super.onError(response);
                ToastUtils.show(response.getException().getMessage());
            }
        });
    }

    /**
     * The bean's id is the word's id.
     */
    @Override
    public void submitTaskWordView(SaveClickLearnBean clickLearnBean) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // id, score and mp3 are copied from the bean into the map with no check, so a null is put
        // in as it is.
        paramsMap.put("id", clickLearnBean.getId());
        paramsMap.put("score", clickLearnBean.getScore());
        paramsMap.put("mp3", clickLearnBean.getMp3());
        OkGoUtils.post(iHomeworkView, GlobalConstants.SUBMIT_TASK_WORD_VIEW_URL, paramsMap, new GsonDialogCallback<Results<String>>(activity, false, "正在提交") {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                iHomeworkView.submitTaskItemResult();
            }

            @Override
            public void onError(Response<Results<String>> response) {
                super.onError(response);
                ToastUtils.show(response.getException().getMessage());
            }
        });
    }
}
