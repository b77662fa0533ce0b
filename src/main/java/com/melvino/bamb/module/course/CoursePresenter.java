/*
 * Loads course data from the server and passes each result to the view. Every method sends one
 * OkGoUtils GET or POST request and parses the reply through a GsonCallback into a Results
 * wrapper. A reply with data goes to a data callback on iBookView, a null or empty reply goes to
 * an empty callback, and a failure goes to an error callback after the base onError has run. The
 * category, unit, course-list and excellent-course-list requests all report to getCourseList or
 * getEmpty, so the caller must remember which request it made.
 */
package com.melvino.bamb.module.course;

import android.app.Activity;

import com.melvino.bamb.app.GlobalConstants;
import com.melvino.bamb.http.OkGoUtils;
import com.melvino.bamb.http.callback.GsonCallback;
import com.melvino.bamb.http.related.Results;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.CourseBean;
import com.melvino.bamb.model.CourseCategoryBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class CoursePresenter implements CourseContract.IBookPresenter {
    /**
     * Both fields are set once in the constructor and shared by every callback. The activity is
     * handed to each GsonCallback, and the view receives all results.
     */
    private CourseContract.IBookView iBookView;
    private Activity activity;

    public CoursePresenter(CourseContract.IBookView iBookView, Activity activity) {
        this.iBookView = iBookView;
        this.activity = activity;
    }

    @Override
    public void getCategory() {
        // A GET with no parameters; the reply body's data is expected to be a list of categories.
        OkGoUtils.get(iBookView, GlobalConstants.COURSE_CATEGORY_LIST, null, new GsonCallback<Results<List<CourseCategoryBean>>>(activity) {
            @Override
            public void onSuccess(Response<Results<List<CourseCategoryBean>>> response) {
                // A null data list and a zero-size list are treated the same, so the view gets
                // getCategoryEmpty in both cases rather than an empty setCategory.
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    iBookView.setCategory(response.body().getData());
                } else {
                    iBookView.getCategoryEmpty();
                }
            }

            @Override
            public void onError(Response<Results<List<CourseCategoryBean>>> response) {
                // The base onError runs before the view is told, so any handling in GsonCallback
                // happens first.
                super.onError(response);
                iBookView.getCategoryError();
            }
        });
    }

    @Override
    public void getCourseList(int id, int pid, int page, int page_size) {
        // The map keys are the request parameter names; the int arguments are boxed as Integer
        // values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("pid", pid);
        params.put("page", page);
        params.put("page_size", page_size);
        OkGoUtils.post(iBookView, GlobalConstants.COURSE_LIST, params, new GsonCallback<Results<CourseBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<CourseBean>> response) {
                // Emptiness is judged by the size of the page's item list, so a page with no items
                // reports getEmpty even if other fields are set.
                if (response.body().getData() != null && response.body().getData().getList().size() > 0) {
                    // Delivered through the same view method as the course-unit and
                    // excellent-course lists.
                    iBookView.getCourseList(response.body().getData());
                } else {
                    iBookView.getEmpty();
                }
            }

            @Override
            public void onError(Response<Results<CourseBean>> response) {
                super.onError(response);
                // The view receives only the exception message text, not the response.
                iBookView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getCourseUnitList(int id, int page, int page_size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        params.put("page_size", page_size);
        // Same page parameters as getCourseList but without pid, sent to the unit-list endpoint.
        OkGoUtils.post(iBookView, GlobalConstants.COURSE_UNIT_LIST, params, new GsonCallback<Results<CourseBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<CourseBean>> response) {
                if (response.body().getData() != null && response.body().getData().getList().size() > 0) {
                    iBookView.getCourseList(response.body().getData());
                } else {
                    iBookView.getEmpty();
                }
            }

            @Override
            public void onError(Response<Results<CourseBean>> response) {
                super.onError(response);
                iBookView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getLessonList(int id, int unit, int page, int page_size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("unit", unit);
        params.put("page", page);
        params.put("page_size", page_size);
        OkGoUtils.post(iBookView, GlobalConstants.COURSE_LESSON_LIST, params, new GsonCallback<Results<CourseBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<CourseBean>> response) {
                // Besides a non-empty item list, the total count must also be above zero. A page
                // with items but a count of 0 is reported as empty.
                if (response.body().getData() != null && response.body().getData().getCount() > 0 && response.body().getData().getList().size() > 0) {
                    iBookView.getCourseList(response.body().getData());
                } else {
                    iBookView.getEmpty();
                }
            }

            @Override
            public void onError(Response<Results<CourseBean>> response) {
                super.onError(response);
                iBookView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void excellentCourseCategory() {
        // A GET with no parameters whose data is a plain list of course items rather than a paged
        // CourseBean.
        OkGoUtils.get(iBookView, GlobalConstants.EXCELLENT_COURSE_CATEGORY, null, new GsonCallback<Results<List<CourseBean.ListBean>>>(activity) {
            @Override
            public void onSuccess(Response<Results<List<CourseBean.ListBean>>> response) {
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    iBookView.getExcellentCategoryList(response.body().getData());
                } else {
                    iBookView.getEmpty();
                }
            }

            @Override
            public void onError(Response<Results<List<CourseBean.ListBean>>> response) {
                super.onError(response);
                iBookView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getExcellentCourseList(int id, int page, int page_size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        params.put("page_size", page_size);
        // Sent as a GET, unlike the POST used for the unit list, yet it reports through the same
        // getCourseList and getEmpty callbacks.
        OkGoUtils.get(iBookView, GlobalConstants.EXCELLENT_COURSE_LIST, params, new GsonCallback<Results<CourseBean>>(activity) {
            @Override
            public void onSuccess(Response<Results<CourseBean>> response) {
                if (response.body().getData() != null && response.body().getData().getList().size() > 0) {
                    iBookView.getCourseList(response.body().getData());
                } else {
                    iBookView.getEmpty();
                }
            }

            @Override
            public void onError(Response<Results<CourseBean>> response) {
                super.onError(response);
                iBookView.getError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getExcellentCoursePage(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Only the id is sent and there are no page parameters, so the whole list arrives in one
        // reply.
        OkGoUtils.get(iBookView, GlobalConstants.EXCELLENT_COURSE_PAGE, params, new GsonCallback<Results<List<BookInfoBean>>>(activity) {
            @Override
            public void onSuccess(Response<Results<List<BookInfoBean>>> response) {
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    iBookView.getExcellentCoursePage(response.body().getData());
                } else {
                    iBookView.getEmpty();
                }
            }

            @Override
            public void onError(Response<Results<List<BookInfoBean>>> response) {
                super.onError(response);
                iBookView.getError(response.getException().getMessage());
            }
        });
    }

}
