/*
 * Defines the contract for the course detail screen: the presenter loads a lesson's pages and
 * submits click results, and the view receives pages through setCourseInfo and completion through
 * submitSuccess.
 */
package com.melvino.bamb.module.course.detail;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.SaveClickLearnBean;

import java.util.HashMap;
import java.util.List;

public class CourseDetailContract {

    interface ICourseDetailView extends BaseView{

        void setCourseInfo(List<BookInfoBean> bookInfoBeans);
        void submitSuccess();
    }

    interface ICourseDetailPresenter{

        void getCourseInfo(int lesson,int id);
        void submitCourse(int id,HashMap<Integer, HashMap<Integer, SaveClickLearnBean>> result);

    }

}
