/*
 * Each of the three loaders builds a query map and sends it through OkGoUtils.get. The view is the
 * request tag, so OkGoUtils.cancel(view) drops the loader's requests. A GsonCallback parses the
 * reply, and because its convertResponse throws for any result code other than SUCCESS_CODE,
 * onSuccess only sees accepted envelopes. There a null or empty list becomes onDataEmpty;
 * otherwise the matching success hook gets the data. Failures run GsonCallback.onError before
 * view.onError.
 */
package com.app.mvp.presenter.classroom;

import android.app.Activity;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.ClassroomBean;
import com.melvino.bamb.model.ClassroomVideoListBean;
import com.melvino.bamb.model.PlaybackBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Loads the classroom lists (live rooms, course videos, a class's replays) and hands each result
 * to the screen's ClassroomReplayView.
 */
public class ClassroomReplayPresenter {
    /**
     * Each URL is built once when the class loads, from GlobalConstants.BASE_URL as it is at that
     * moment.
     */
    public static String CLASSROOM_LIST_URL = GlobalConstants.BASE_URL + "/api/v1/student/classroom/list";
    public static String CLASSROOM_VIDEO_LIST_URL = GlobalConstants.BASE_URL + "/api/v1/student/classroom/videos";
    public static String CLASSROOM_PLAYBACK_LIST_URL = GlobalConstants.BASE_URL + "/api/v1/student/classroom/playbacks";

    /**
     * The activity goes to every GsonCallback; the view both tags the requests and receives the
     * results.
     */
    private Activity activity;
    private ClassroomReplayView view;

    public ClassroomReplayPresenter(Activity activity, ClassroomReplayView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Both ints reach the query as strings through OkGoUtils.addParams; page 1 and pageSize 10
     * send page=1&page_size=10.
     */
    public void getClassroomList(int page, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", pageSize);
        OkGoUtils.get(view, CLASSROOM_LIST_URL, params, new GsonCallback<Results<ClassroomBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<ClassroomBean>> response) {
                // The code was already checked in convertResponse, so only a missing or empty data
                // list is left to handle here.
                ClassroomBean bean = response.body().getData();
                // A null bean, a null list and an empty list all end in onDataEmpty, so a page the
                // server answers with no items is reported the same way.
                if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
                    view.onDataEmpty();
                } else {
                    view.onClassroomSuccess(bean);
                }
            }

            @Override
            public void onError(Response<Results<ClassroomBean>> response) {
                // super.onError runs first so that a lost login is cleared and LoginActivity is
                // opened before the view shows the message.
                super.onError(response);
                // For failures raised in convertResponse, the message is the HTTP code and reason
                // (e.g. "500 Internal Server Error") or the server's msg.
                view.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Same paging and empty handling as getClassroomList, on the video endpoint and bean.
     */
    public void getVideoList(int page, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", pageSize);
        OkGoUtils.get(view, CLASSROOM_VIDEO_LIST_URL, params, new GsonCallback<Results<ClassroomVideoListBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<ClassroomVideoListBean>> response) {
                ClassroomVideoListBean bean = response.body().getData();
                if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
                    view.onDataEmpty();
                } else {
                    view.onVideoListSuccess(bean);
                }
            }

            @Override
            public void onError(Response<Results<ClassroomVideoListBean>> response) {
                super.onError(response);
                view.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * No paging here; the single serial param selects the replays.
     */
    public void getPlaybackList(String serial) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("serial", serial);
        OkGoUtils.get(view, CLASSROOM_PLAYBACK_LIST_URL, params, new GsonCallback<Results<PlaybackBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<PlaybackBean>> response) {
                PlaybackBean bean = response.body().getData();
                if (bean == null || bean.getRecordlist() == null || bean.getRecordlist().isEmpty()) {
                    view.onDataEmpty();
                } else {
                    // Unlike the other two loaders, the view gets the record list itself rather
                    // than the bean.
                    view.onPlaybackListSuccess(bean.getRecordlist());
                }
            }

            @Override
            public void onError(Response<Results<PlaybackBean>> response) {
                super.onError(response);
                view.onError(response.getException().getMessage());
            }
        });
    }
}
