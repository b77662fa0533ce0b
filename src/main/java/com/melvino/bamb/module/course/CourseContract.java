/*
 * Pairs the callbacks CourseActivity implements with the requests a presenter accepts. The
 * activity sends getCategory, getCourseList and excellentCourseCategory. Results return through
 * setCategory, getCourseList, getExcellentCategoryList, getEmpty and the error callbacks.
 */
package com.melvino.bamb.module.course;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.BookInfoBean;
import com.melvino.bamb.model.CourseBean;
import com.melvino.bamb.model.CourseCategoryBean;

import java.util.List;

public class CourseContract {
    interface IBookView extends BaseView {
        //Category
        void setCategory(List<CourseCategoryBean> categoryBeanList);
        void getCategoryError();
        void getCategoryEmpty();

        //分页加载课程列表
        void getCourseList(CourseBean t);
        void getExcellentCoursePage(List<BookInfoBean> list);

        //不分页加载精品课程列表
        void getExcellentCategoryList(List<CourseBean.ListBean> list);

        void getEmpty();
    }

    interface IBookPresenter {
        void getCategory();

        /**
         * The activity passes pageNum starting at 1 and a pageSize of 8; child_category_id is 0
         * for the 全部 tab.
         */
        void getCourseList(int course_category_id, int child_category_id,int pageNum, int pageSize);

        void getExcellentCoursePage(int pageNum);

        void excellentCourseCategory();

        void getExcellentCourseList(int course_category_id, int pageNum, int pageSize);

        void getCourseUnitList(int course_category_id, int pageNum, int pageSize);

        void getLessonList(int course_category_id,int book_category_id, int pageNum, int pageSize);
    }
}
