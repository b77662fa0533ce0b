/*
 * Loads task lists and task rankings through paged GET requests and hands results to the view.
 * Each request sends page and page_size, plus type for tasks. GsonCallback parses the reply as a
 * Results wrapper around the bean. The view gets the data only when it is present and its count is
 * above zero; otherwise getEmpty is called, and failures go to getError with the exception
 * message.
 */
package com.melvino.bamb.module.myclass;

import android.app.Activity;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.TaskListBean;
import com.melvino.bamb.model.TaskRankBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class MyClassPresenter implements MyClassContract.IMyClassPresenter {
    private MyClassContract.IMyClassView iMyClassView;
    private Activity activity;

    public MyClassPresenter(MyClassContract.IMyClassView iMyClassView, Activity activity) {
        this.iMyClassView = iMyClassView;
        this.activity = activity;
    }

    @Override
    public void getTaskList(int page, int pageSize, int type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("page_size", pageSize);
        paramsMap.put("type", type);
        OkGoUtils.get(iMyClassView, GlobalConstants.TASK_LIST_URL, paramsMap, new GsonCallback<Results<TaskListBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<TaskListBean>> response) {
                // Missing data and a count of 0 are treated alike: for example, a reply with count
                // 0 calls getEmpty, while count 3 passes the bean to setTaskList.
                if (response.body().getData() != null && response.body().getData().getCount() > 0){
                    iMyClassView.setTaskList(response.body().getData());
                }else {
                    iMyClassView.getEmpty();
                }
            }

            @Override
            public void onError(Response<Results<TaskListBean>> response) {
                // Only the exception's message reaches the view.
                iMyClassView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getTaskRanking(boolean isDay,int page, int pageSize) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("page_size", pageSize);
        // isDay picks the daily or total ranking URL. The same flag goes back to setTaskRanking so
        // the view knows which list arrived.
        String url = isDay ? GlobalConstants.TASK_RANKING_DAY_URL : GlobalConstants.TASK_RANKING_TOTAL_URL;
        OkGoUtils.get(iMyClassView, url, paramsMap, new GsonCallback<Results<TaskRankBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<TaskRankBean>> response) {
                // Same rule as the task list: the ranking data is passed on only when it is
                // present with a count above zero, otherwise getEmpty is called.
                if (response.body().getData() != null && response.body().getData().getCount() > 0){
                    iMyClassView.setTaskRanking(response.body().getData(),isDay);
                }else {
                    iMyClassView.getEmpty();
                }
            }

            @Override
            public void onError(Response<Results<TaskRankBean>> response) {
                iMyClassView.getError(response.getException().getMessage());
            }
        });
    }
}
