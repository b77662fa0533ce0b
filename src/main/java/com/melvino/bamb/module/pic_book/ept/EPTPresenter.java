/*
 * The three requests are POSTs sent through OkGoUtils with context. The two question loads share
 * EPTCallback, which hands the questions to the view and stores the record id on the activity.
 * submitResult later sends that record id back with the answers and the time taken, and reports to
 * showResult itself. The presenter keeps no request state of its own, so between load and submit
 * the record id lives only on EPTActivity.
 */
package com.melvino.bamb.module.pic_book.ept;

import android.content.Context;

import com.lzy.okgo.model.Response;
import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Convert;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.EPTResultBean;
import com.melvino.bamb.model.SaveEPTOptionBean;

import java.util.HashMap;
import java.util.List;

/**
 * Requests of the EPT level test: the warm-up questions of a level, the formal questions (level,
 * warm-up score) and the submit of the answers, which the server scores.
 */
public class EPTPresenter {

    /**
     * The request tag.
     */
    public Context context;
    /**
     * EPTCallback writes recordId here, and the same object is given to each callback.
     */
    public EPTActivity activity;
    /**
     * Read by EPTCallback and by submitResult's callback to report back.
     */
    public EPTView view;

    public EPTPresenter(EPTActivity activity, EPTView view) {
        this.context = activity;
        this.activity = activity;
        this.view = view;
    }

    public void getWarmUpQuestions(int level) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("level", level);
        OkGoUtils.post(context, GlobalConstants.EPT_WARM_UP_URL, params, new EPTCallback(this, activity, true, ""));
    }

    /**
     * isFirstEpt is sent as 1 or 0; true gives is_first=1, and submitResult sends the same flag in
     * the same way.
     */
    public void getQuestions(int level, int warmUpScore, boolean isFirstEpt) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("warm_up_score", warmUpScore);
        params.put("is_first", isFirstEpt ? 1 : 0);
        OkGoUtils.post(context, GlobalConstants.EPT_QUESTIONS_URL, params, new EPTCallback(this, activity, true, ""));
    }

    public void submitResult(int level, long seconds, String recordId, List<SaveEPTOptionBean> saveOptions, boolean isFirstEpt) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("duration", seconds);
        params.put("record_id", recordId);
        // The answers go as one JSON array in "item", in the order they have in the list.
        params.put("item", Convert.toJson(saveOptions));
        params.put("is_first", isFirstEpt ? 1 : 0);
        OkGoUtils.post(context, GlobalConstants.EPT_SUBMIT_URL, params, new GsonDialogCallback<Results<EPTResultBean>>(activity, false, "") {
            @Override
            public void onSuccess(Response<Results<EPTResultBean>> response) {
                view.showResult(true, response.body().getData());
            }

            @Override
            public void onError(Response<Results<EPTResultBean>> response) {
                super.onError(response);
                // super.onError runs before the view is told. Unlike EPTCallback.onError, no
                // exception message reaches the view here.
                view.showResult(false, null);
            }
        });
    }
}
