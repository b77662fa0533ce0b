/*
 * Declares the paired view and presenter contracts for the homework screens. A screen calls an
 * IHomeworkPresenter method with a work id or a saved answer to start a load or a submit. It then
 * reacts in the matching IHomeworkView callback. The exercise screen, for example, requests
 * getHomeworkExercise and then builds its pages in setHomeworkExerciseInfo.
 */
package com.melvino.bamb.module.myclass.task;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.DoHomeWorkBean;
import com.melvino.bamb.model.HomeworkExerciseBean;
import com.melvino.bamb.model.SaveClickLearnBean;
import com.melvino.bamb.model.SavePageOptionBean;
import com.melvino.bamb.model.SubmitTaskResultBean;
import com.melvino.bamb.model.WordPreviewListBean;

import java.util.Date;
import java.util.HashMap;

public class HomeworkContract {

    interface IHomeworkView extends BaseView {

        // 获取查看作业详情
        void setHomeworkInfo(DoHomeWorkBean doHomeWorkBean);

        // 获取作业课练习
        void setHomeworkExerciseInfo(HomeworkExerciseBean homeworkExerciseBean);

        // 获取单词view
        void setHomeworkWordViewInfo(WordPreviewListBean wordPreviewListBean);

        void getEmpty();

        void submitTaskItemResult();

        void submitTaskResult(SubmitTaskResultBean resultBean);

        void shareToTaskShowSuccess();

        void recordUseTime();

    }

    interface IHomeworkPresenter {
        // 获取作业详情
        void getHomeworkInfo(int workID);

        // 获取作业课
        void getHomeworkExercise(int workID);

        // 获取单词view
        void getHomeworkWord(int workID);

        void submitTasExercise(SavePageOptionBean savePageOptionBean);

        void submitTask(int workID);

        void shareToTaskShow(int workID);

        /**
         * Takes the moment the screen began; the exercise screen passes the time its question list
         * arrived and then continues its exit or commit sequence in the view's recordUseTime
         * callback.
         */
        void recordUseTime(int workID, Date start_time);

        void submitTaskReadItem(int workID, HashMap<Integer, SaveClickLearnBean> clickLearnBeanHashMap);

        void submitTaskWordView(SaveClickLearnBean clickLearnBean);
    }
}
