/*
 * Pairs the student info screen's view callbacks with its presenter actions: the presenter loads
 * and edits the profile and reports each result back through the view.
 */
package com.melvino.bamb.module.info;

import com.melvino.bamb.base.BaseView;
import com.melvino.bamb.model.StudentInfoBean;

public class InfoContract {

    interface IInfoView extends BaseView {

        void setStudentInfo(StudentInfoBean studentInfo);

        void exitSuccess();

        void exitError();
    }

    interface IInfoPresenter {
        void getStudentInfo();

        void exitStudentInfo(String studentName, String birth, int gender);

        void exitStudentInfo_icon(String icon);
    }
}
