/*
 * Loads a course's pages and submits the learner's click results over HTTP, reporting outcomes to
 * the view through the contract interface. getCourseInfo posts the lesson and id and passes the
 * returned list to setCourseInfo, or the exception message to getError. submitCourse flattens a
 * nested result map into a list, sends it as JSON and calls submitSuccess when the post succeeds.
 * Both requests go through OkGoUtils with a dialog callback tied to the activity.
 */
package com.melvino.bamb.module.course.detail;

import android.app.Activity;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonDialogCallback;
import com.melvino.bamb.http.related.Convert;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.model.SavePageClickLearnBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDetailPresenter implements CourseDetailContract.ICourseDetailPresenter{

    private CourseDetailContract.ICourseDetailView iCourseDetailView;
    private Activity activity;
    public CourseDetailPresenter(CourseDetailContract.ICourseDetailView iCourseDetailView,Activity activity){

        this.iCourseDetailView = iCourseDetailView;
        this.activity = activity;

    }

    @Override
    public void getCourseInfo(int lesson,int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lesson", lesson);
        map.put("id", id);
        OkGoUtils.post(iCourseDetailView, GlobalConstants.COURSE_DETAIL_LIST, map, new GsonDialogCallback<Results<List<BookInfoBean>>>(activity,true,"") {
            @Override
            public void onSuccess(Response<Results<List<BookInfoBean>>> response) {
                // Hands the response's data list straight to the view without copying or filtering
                // it.
                iCourseDetailView.setCourseInfo(response.body().getData());
            }

            @Override
            public void onError(Response<Results<List<BookInfoBean>>> response) {
                // Only the exception's message text reaches the view, not the response body.
                iCourseDetailView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void submitCourse(int id,HashMap<Integer, HashMap<Integer, SaveClickLearnBean>> result) {

        List<SavePageClickLearnBean> list = new ArrayList();

        // Each outer entry becomes one page whose content_library_item_id is the outer key and
        // whose items are the inner map's values; the inner keys are dropped. For example
        // {5:{0:a,1:b}, 7:{2:c}} gives [{5,[a,b]}, {7,[c]}], in HashMap iteration order.
        for (Map.Entry<Integer,HashMap<Integer,SaveClickLearnBean>> map : result.entrySet()){

            SavePageClickLearnBean page = new SavePageClickLearnBean();
            page.setContent_library_item_id(map.getKey());
            List<SaveClickLearnBean> item = new ArrayList<>();
            for (SaveClickLearnBean book : map.getValue().values()){
                item.add(book);
            }
            page.setItem(item);
            list.add(page);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The page list is serialized to a JSON string and sent as one form field next to the id.
        map.put("list", Convert.toJson(list));
        // Only onSuccess is overridden here, so submitSuccess is the only view call this method
        // makes, and the returned result bean is not read.
        OkGoUtils.post(iCourseDetailView, GlobalConstants.COURSE_SUBMIT, map, new GsonDialogCallback<Results<SubmitTaskResultBean>>(activity,false,"正在提交") {
            @Override
            public void onSuccess(Response<Results<SubmitTaskResultBean>> response) {
                iCourseDetailView.submitSuccess();
            }
        });
    }
}
