/*
 * Sends the task show screen's four network requests through OkGoUtils and reports each outcome to
 * the view it was given. The activity is handed to every callback. The three requests that use the
 * dialog callback pass false and an empty string to it. Only getTaskResultList overrides failure
 * handling; the other three call the view only on success.
 */
package com.melvino.bamb.module.myclass.task_show;

import android.app.Activity;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.TaskShowListBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class TaskShowPresenter implements TaskShowContract.ITaskShowPresenter {

    private TaskShowContract.ITaskShowView iTaskShowView;
    private Activity activity;

    public TaskShowPresenter(TaskShowContract.ITaskShowView iTaskShowView,Activity activity){
        this.iTaskShowView = iTaskShowView;
        this.activity = activity;
    }

    @Override
    public void getShowList(int type, int showIndex, int mPage_size, int showStatus) {
        HashMap<String,Object> params = new HashMap<>();
        // Arguments are sent by position: the first, second, third and fourth parameters go out as
        // page, page_size, type and sort, in that order.
        params.put("page",type);
        params.put("page_size",showIndex);
        params.put("type",mPage_size);
        params.put("sort",showStatus);
        OkGoUtils.get(iTaskShowView, GlobalConstants.TASK_SHOW_LIST_URL, params, new GsonCallback<Results<TaskShowListBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<TaskShowListBean>> response) {
                // A null data object and a list with no entries both end in getEmpty, so
                // getShowList never receives an empty list.
                if (response.body().getData() != null && response.body().getData().getList().size()>0){
                    iTaskShowView.getShowList(response.body().getData());
                }else {
                    iTaskShowView.getEmpty();
                }
            }
        });
    }

    @Override
    public void giveFlower(int id) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",id);
        // The response body is ignored; success alone triggers the view update.
        OkGoUtils.post(iTaskShowView, GlobalConstants.GIVE_FLOWER_URL, params, new GsonDialogCallback<Results<String>>(activity,false,"") {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                iTaskShowView.giveFlowerSuccess();
            }
        });
    }

    @Override
    public void deleteTaskShow(int id) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("id",id);
        OkGoUtils.post(iTaskShowView, GlobalConstants.DELETE_SHOW_URL, params, new GsonDialogCallback<Results<String>>(activity,false,"") {
            @Override
            public void onSuccess(Response<Results<String>> response) {
                iTaskShowView.deleteTaskShowSuccess();
            }
        });
    }

    @Override
    public void getTaskResultList(int id) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("task_result_id",id);
        OkGoUtils.get(iTaskShowView, GlobalConstants.TASK_RESULT_URL, params, new GsonDialogCallback<Results<List<String>>>(activity,false,"") {
            @Override
            public void onSuccess(Response<Results<List<String>>> response) {
                // false marks success. The data is passed on as received.
                iTaskShowView.setTaskResultList(false,response.body().getData());
            }

            @Override
            public void onError(Response<Results<List<String>>> response) {
                // On error the view gets true and a null list, so it must check the flag before
                // using the list.
                iTaskShowView.setTaskResultList(true,null);
            }
        });
    }
}
