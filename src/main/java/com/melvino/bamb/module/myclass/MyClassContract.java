/*
 * Declares the view and presenter interfaces for task lists and task rankings. The presenter
 * fetches pages, and the view receives the data, a day-or-total flag for rankings, or an empty
 * signal.
 */
package com.melvino.bamb.module.myclass;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.TaskListBean;
import com.melvino.bamb.model.TaskRankBean;

public class MyClassContract {
    interface IMyClassView extends BaseView {
        void setTaskList(TaskListBean bean);

        void setTaskRanking(TaskRankBean bean, boolean isDay);

        void getEmpty();
    }

    interface IMyClassPresenter {
        void getTaskList(int page, int pageSize, int type);

        void getTaskRanking(boolean isDay, int page, int pageSize);
    }

}
