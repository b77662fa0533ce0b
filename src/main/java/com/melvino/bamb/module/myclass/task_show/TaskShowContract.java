/*
 * Pairs the view callbacks with the presenter requests for the task show screen. The presenter
 * takes ids or paging values and answers through the matching view method, with getEmpty covering
 * a list that has no items.
 */
package com.melvino.bamb.module.myclass.task_show;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.TaskShowListBean;

import java.util.List;

public class TaskShowContract {

    interface ITaskShowView extends BaseView{

        void getShowList(TaskShowListBean taskShowListBean);

        void getEmpty();

        void giveFlowerSuccess();

        void deleteTaskShowSuccess();

        void setTaskResultList(boolean isFailue, List<String> taskResultList);
    }

    interface ITaskShowPresenter{

        void getShowList(int type,int showIndex,int mPage_size,int showStatus);

        void giveFlower(int id);

        void deleteTaskShow(int id);

        void getTaskResultList(int id);
    }

}
